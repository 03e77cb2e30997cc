/*
 * Handles two settings buttons: a nonzero mode builds and shows the font dialog, and mode 0 opens
 * the system live wallpaper chooser preset to ClockWallpaperService. The font dialog pairs ten
 * radio buttons with ten bundled typefaces and checks the one that matches the stored "font" key.
 * It then hands changes to FontSelectionListener, which writes them back.
 */
package app.clock.ui;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.paldeep.clocklivewallpaper.ClockWallpaperService;
import com.paldeep.clocklivewallpaper.R;
import com.paldeep.clocklivewallpaper.SettingsActivity;

public final class SettingsButtonListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    @Override
    public void onClick(View v) {
        SettingsActivity settingsActivity = this.activity;

        if (mode != 0) {
            // A new Dialog is built on every click, so nothing from an earlier one is reused.
            Dialog fontDialog = new Dialog(settingsActivity);
            fontDialog.setTitle(settingsActivity.getString(R.string.dialog_title_1));
            fontDialog.setContentView(R.layout.font_selection_dialog);
            // Views are looked up in the dialog's content view, so setContentView must come first.
            RadioGroup radioGroup = fontDialog.findViewById(R.id.fontRadioGroup);
            // The key is read before any button is checked; its default "1" matches the default
            // ClockWidgetUpdater uses.
            String font = settingsActivity.preferences.getString("font", "1");
            RadioButton font1 = fontDialog.findViewById(R.id.radio_button_1);
            RadioButton font2 = fontDialog.findViewById(R.id.radio_button_2);
            RadioButton font3 = fontDialog.findViewById(R.id.radio_button_3);
            RadioButton font4 = fontDialog.findViewById(R.id.radio_button_4);
            RadioButton font5 = fontDialog.findViewById(R.id.radio_button_5);
            RadioButton font6 = fontDialog.findViewById(R.id.radio_button_6);
            RadioButton font7 = fontDialog.findViewById(R.id.radio_button_7);
            RadioButton font8 = fontDialog.findViewById(R.id.radio_button_8);
            RadioButton font9 = fontDialog.findViewById(R.id.radio_button_9);
            RadioButton font10 = fontDialog.findViewById(R.id.radio_button_10);

            // Each button previews its own font: assets a.ttf to j.ttf pair in order with buttons
            // 1 to 10, and so with stored keys "1" to "10". The typefaces are loaded from assets
            // again on each click.
            Typeface fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "a.ttf");
            font1.setTypeface(fontType);
            fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "b.ttf");
            font2.setTypeface(fontType);
            fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "c.ttf");
            font3.setTypeface(fontType);
            fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "d.ttf");
            font4.setTypeface(fontType);
            fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "e.ttf");
            font5.setTypeface(fontType);
            fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "f.ttf");
            font6.setTypeface(fontType);
            fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "g.ttf");
            font7.setTypeface(fontType);
            fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "h.ttf");
            font8.setTypeface(fontType);
            fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "i.ttf");
            font9.setTypeface(fontType);
            fontType = Typeface.createFromAsset(settingsActivity.getApplicationContext().getAssets(), "j.ttf");
            font10.setTypeface(fontType);

            // A stored value outside "1" to "10" matches no case, which leaves no button checked.
            switch (font) {
                case "1":
                    font1.setChecked(true);
                    break;
                case "2":
                    font2.setChecked(true);
                    break;
                case "3":
                    font3.setChecked(true);
                    break;
                case "4":
                    font4.setChecked(true);
                    break;
                case "5":
                    font5.setChecked(true);
                    break;
                case "6":
                    font6.setChecked(true);
                    break;
                case "7":
                    font7.setChecked(true);
                    break;
                case "8":
                    font8.setChecked(true);
                    break;
                case "9":
                    font9.setChecked(true);
                    break;
                case "10":
                    font10.setChecked(true);
                    break;
                default:
                    break;
            }

            // The listener is attached only after the preselection above, so checking the stored
            // button does not fire a write; each later user change is committed.
            radioGroup.setOnCheckedChangeListener(new FontSelectionListener(settingsActivity));

            fontDialog.show();
        } else {
            Intent wallpaperIntent;
            // Any failure to start the chooser, such as no activity handling the action, is
            // swallowed, and the click then does nothing.
            try {
                // The extra names the wallpaper service so the chooser opens straight to its
                // preview.
                wallpaperIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                wallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(settingsActivity.getApplicationContext(), ClockWallpaperService.class));
                settingsActivity.startActivity(wallpaperIntent);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * The mode picks the action; only zero versus nonzero matters.
     */
    public SettingsButtonListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }
}
