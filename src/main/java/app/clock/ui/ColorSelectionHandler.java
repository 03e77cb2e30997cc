package app.clock.ui;

import com.paldeep.clocklivewallpaper.ColorPickerPanelView;
import com.paldeep.clocklivewallpaper.SettingsActivity;

/**
 * Updates the preview panel and saves the picked color under "clockcolor".
 */
public final class ColorSelectionHandler implements ColorPickerCallback {
    public final ColorPickerLauncher launcher;
    public final ColorPickerPanelView colorView;

    @Override
    public void onColorChanged(int c) {
        ColorPickerLauncher colorPickerLauncher = this.launcher;
        colorView.setColor(c);
        SettingsActivity settingsActivity = colorPickerLauncher.activity;
        settingsActivity.editor.putInt("clockcolor", c);
        // commit() makes the new color readable by the next widget redraw.
        settingsActivity.editor.commit();
    }

    public ColorSelectionHandler(ColorPickerLauncher colorPickerLauncher, ColorPickerPanelView colorPickerPanelView) {
        this.launcher = colorPickerLauncher;
        this.colorView = colorPickerPanelView;
    }
}
