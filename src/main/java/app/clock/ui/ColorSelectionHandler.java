/*
 * Applies a picked clock colour by updating the preview panel and writing "clockcolor" through the
 * activity's shared editor. The value is committed synchronously so the next widget run reads it.
 */
package app.clock.ui;

import com.paldeep.clocklivewallpaper.ColorPickerPanelView;

public final class ColorSelectionHandler implements ColorPickerCallback {
    public final ColorPickerLauncher launcher;
    public final ColorPickerPanelView colorView;

    @Override
    public void onColorChanged(int c) {
        colorView.setColor(c);
        launcher.activity.editor.putInt("clockcolor", c);
        launcher.activity.editor.commit();
    }

    public ColorSelectionHandler(ColorPickerLauncher colorPickerLauncher, ColorPickerPanelView colorPickerPanelView) {
        this.launcher = colorPickerLauncher;
        this.colorView = colorPickerPanelView;
    }
}
