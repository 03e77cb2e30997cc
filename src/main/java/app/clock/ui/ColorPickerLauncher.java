/*
 * Opens a ColorPickerDialog preset from the stored colour. A nonzero mode edits the clock colour
 * through ColorSelectionHandler, and mode 0 edits the background colour through
 * BackgroundColorListener. The listener is assigned just after show(), before any user pick can
 * arrive.
 */
package app.clock.ui;

import android.graphics.Color;
import android.view.View;

import app.background.BackgroundColorListener;

import com.paldeep.clocklivewallpaper.ColorPickerPanelView;
import com.paldeep.clocklivewallpaper.SettingsActivity;

public final class ColorPickerLauncher implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;
    public final ColorPickerPanelView colorView;

    @Override
    public void onClick(View view) {
        if (mode != 0) {
            // The fallback colour applies only when "clockcolor" has never been stored.
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity, activity.preferences.getInt("clockcolor", Color.parseColor("#28282a")));
            colorPickerDialog.show();
            colorPickerDialog.listener = new ColorSelectionHandler(this, colorView);
        } else {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity, activity.preferences.getInt("bgcolor", Color.parseColor("#bed6a6")));
            colorPickerDialog.show();
            colorPickerDialog.listener = new BackgroundColorListener(this, 22);
        }
    }

    public ColorPickerLauncher(SettingsActivity settingsActivity, ColorPickerPanelView colorPanelView, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
        this.colorView = colorPanelView;
    }
}
