/*
 * One click handler class serves five settings menu entries, selected by mode. Mode 0 shows the
 * about dialog, 1 opens this app's store page, 2 opens a developer listing page, and 3 shows a
 * size slider dialog. Any other value shows the clock form list. Choices made in the slider and
 * list dialogs are saved by SizeSeekBarListener and FormChoiceListener.
 */
package app.clock.ui;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import com.paldeep.clocklivewallpaper.R;
import com.paldeep.clocklivewallpaper.SettingsActivity;

public final class SettingsMenuListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsMenuListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // AboutDialogFragment ignores the int argument.
                AboutDialogFragment aboutDialog = new AboutDialogFragment(0);
                aboutDialog.show(this.activity.getFragmentManager(), "dialog");
                aboutDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_DialogWhenLarge);
                break;
            case 1:
                SettingsActivity settingsActivity = this.activity;
                // The URI is built from the running package name, so it follows whatever package
                // the app is installed as.
                Uri uri = Uri.parse("market://details?id=" + settingsActivity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    settingsActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Without an app for the market scheme, the store page opens on the web.
                    settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName())));
                }
                break;
            case 2:
                uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                this.activity.startActivity(intent);
                break;
            case 3:
                settingsActivity = this.activity;

                AlertDialog.Builder sizeDialogBuilder = new AlertDialog.Builder(settingsActivity);
                SeekBar seekBar = new SeekBar(settingsActivity);
                // The range 0 to 10 matches ClockWidgetUpdater's (size + 1) / 11, so the clock
                // spans from 1/11 of the screen width at 0 up to the full width at 10.
                seekBar.setMax(10);
                seekBar.setKeyProgressIncrement(1);
                // Progress is set before the change listener is attached, so presetting the stored
                // value writes nothing back.
                seekBar.setProgress(settingsActivity.preferences.getInt("size", 9));
                sizeDialogBuilder.setTitle(settingsActivity.getString(R.string.size));
                sizeDialogBuilder.setView(seekBar);
                seekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(settingsActivity));
                // OK only closes the dialog; the slider has already saved each change as it moved.
                sizeDialogBuilder.setPositiveButton(settingsActivity.getString(R.string.ok), new DismissClickListener());
                sizeDialogBuilder.create();
                sizeDialogBuilder.show();
                break;
            default:
                settingsActivity = this.activity;
                AlertDialog.Builder formDialogBuilder = new AlertDialog.Builder(settingsActivity);
                formDialogBuilder.setTitle(settingsActivity.getString(R.string.clock_form));
                // Preselects the stored form index, default 0, which matches the index
                // FormChoiceListener writes.
                int position = settingsActivity.preferences.getInt("form", 0);
                formDialogBuilder.setSingleChoiceItems(settingsActivity.formNames, position, new FormChoiceListener(this));
                // Kept on the activity so FormChoiceListener can dismiss it after a pick.
                settingsActivity.formDialog = formDialogBuilder.create();
                settingsActivity.formDialog.show();
                break;
        }
    }
}
