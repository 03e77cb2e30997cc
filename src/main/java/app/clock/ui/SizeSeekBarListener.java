/*
 * Saves each slider position as "size" with an immediate commit, whether the change came from the
 * user or from code. The touch-tracking callbacks do nothing.
 */
package app.clock.ui;

import android.widget.SeekBar;

import com.paldeep.clocklivewallpaper.SettingsActivity;

public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A commit happens on every step, so dragging across the bar writes once for each value
        // passed.
        activity.editor.putInt("size", progress);
        activity.editor.commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public SizeSeekBarListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
