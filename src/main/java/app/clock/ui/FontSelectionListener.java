/*
 * Saves the font chosen in the font dialog's radio group: each of the ten radio button ids maps to
 * a string key "1" to "10" under "font", committed at once. SettingsButtonListener preselects the
 * button that matches this key, and ClockWidgetUpdater reads it as fontName with "1" as the
 * default. An id outside the ten, such as -1 when the group is cleared, writes nothing.
 */
package app.clock.ui;

import android.widget.RadioGroup;

import com.paldeep.clocklivewallpaper.R;
import com.paldeep.clocklivewallpaper.SettingsActivity;

public final class FontSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity activity;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsActivity settingsActivity = this.activity;

        // Ids are compared in an if-else chain; the order does not matter because each resource id
        // matches at most one branch.
        if (checkedId == R.id.radio_button_1) {
            // Fonts are stored as strings rather than ints, to match the string switch in
            // SettingsButtonListener and the getString call in ClockWidgetUpdater.
            settingsActivity.editor.putString("font", "1");
            settingsActivity.editor.commit();
        } else {
            if (checkedId == R.id.radio_button_2) {
                settingsActivity.editor.putString("font", "2");
                settingsActivity.editor.commit();
            } else {
                if (checkedId == R.id.radio_button_3) {
                    settingsActivity.editor.putString("font", "3");
                    settingsActivity.editor.commit();
                } else {
                    if (checkedId == R.id.radio_button_4) {
                        settingsActivity.editor.putString("font", "4");
                        settingsActivity.editor.commit();
                    } else {
                        if (checkedId == R.id.radio_button_5) {
                            settingsActivity.editor.putString("font", "5");
                            settingsActivity.editor.commit();
                        } else {
                            if (checkedId == R.id.radio_button_6) {
                                settingsActivity.editor.putString("font", "6");
                                settingsActivity.editor.commit();
                            } else {
                                if (checkedId == R.id.radio_button_7) {
                                    settingsActivity.editor.putString("font", "7");
                                    settingsActivity.editor.commit();
                                } else {
                                    if (checkedId == R.id.radio_button_8) {
                                        settingsActivity.editor.putString("font", "8");
                                        settingsActivity.editor.commit();
                                    } else {
                                        if (checkedId == R.id.radio_button_9) {
                                            settingsActivity.editor.putString("font", "9");
                                            settingsActivity.editor.commit();
                                        } else {
                                            if (checkedId == R.id.radio_button_10) {
                                                // Button 10 pairs with the asset j.ttf in
                                                // SettingsButtonListener, the last of the ten.
                                                settingsActivity.editor.putString("font", "10");
                                                settingsActivity.editor.commit();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The activity is held only to reach its shared editor.
     */
    public FontSelectionListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
