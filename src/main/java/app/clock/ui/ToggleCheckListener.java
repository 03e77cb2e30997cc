/*
 * Writes the state of a settings switch to shared preferences: mode 0 stores "24h", 1 "sec", 2
 * "bat", 3 "date", and any other value "shadow". ClockWidgetUpdater reads these keys on its next
 * run, defaulting to false for "24h" and to true for the rest.
 */
package app.clock.ui;

import android.widget.CompoundButton;

import com.paldeep.clocklivewallpaper.SettingsActivity;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        switch (this.mode) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                // Both branches store the checked state itself, so this equals putBoolean("24h",
                // value); the same holds for each case below.
                if (value) {
                    settingsActivity.editor.putBoolean("24h", true);
                    // commit() writes to disk before returning, so the value is saved before the
                    // next widget tick reads preferences.
                    settingsActivity.editor.commit();
                } else {
                    settingsActivity.editor.putBoolean("24h", false);
                    settingsActivity.editor.commit();
                }
                break;
            case 1:
                settingsActivity = this.activity;
                if (value) {
                    settingsActivity.editor.putBoolean("sec", true);
                    settingsActivity.editor.commit();
                } else {
                    settingsActivity.editor.putBoolean("sec", false);
                    settingsActivity.editor.commit();
                }
                break;
            case 2:
                settingsActivity = this.activity;
                if (value) {
                    settingsActivity.editor.putBoolean("bat", true);
                    settingsActivity.editor.commit();
                } else {
                    settingsActivity.editor.putBoolean("bat", false);
                    settingsActivity.editor.commit();
                }
                break;
            case 3:
                settingsActivity = this.activity;
                if (value) {
                    settingsActivity.editor.putBoolean("date", true);
                    settingsActivity.editor.commit();
                } else {
                    settingsActivity.editor.putBoolean("date", false);
                    settingsActivity.editor.commit();
                }
                break;
            // Every mode above 3, and any negative mode, lands on "shadow".
            default:
                settingsActivity = this.activity;
                if (value) {
                    settingsActivity.editor.putBoolean("shadow", true);
                    settingsActivity.editor.commit();
                } else {
                    settingsActivity.editor.putBoolean("shadow", false);
                    settingsActivity.editor.commit();
                }
                break;
        }
    }

    /**
     * The mode is fixed at construction, so each switch needs its own listener instance.
     */
    public ToggleCheckListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }
}
