/*
 * Drives SettingsActivity on a simulated device. Each test starts the activity, clicks a row or
 * control, and checks the default preferences or the dialog or activity it started. Robolectric
 * gives every test a fresh application, so preferences begin empty and the defaults show through.
 * Helpers collect a dialog's seek bars and read a swatch's colour by drawing it into one pixel.
 */
package com.paldeep.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.clock.ui.AboutDialogFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest {
    /**
     * The same default preferences the activity reads, so values written before start are what it
     * shows, and its own writes are visible here.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Walks the view tree depth first, the root included, adding every view of the given type to
     * found in tree order.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static List<SeekBar> seekBars(Dialog dialog) {
        // Returned in tree order, so for the colour dialog the list is red, green, blue.
        return find(dialog.getWindow().getDecorView(), SeekBar.class, new ArrayList<>());
    }

    private static int shownColor(View panel) {
        // The swatch fills its whole canvas, so a 1 px bitmap gives its colour without laying the
        // panel out.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(bitmap));
        return bitmap.getPixel(0, 0);
    }

    @Test
    public void opensShowingSavedValues() {
        // Every switch except date is set to the opposite of its default, so a switch that ignored
        // the stored value would fail the check.
        prefs.edit().putBoolean("24h", true).putBoolean("sec", false).putBoolean("bat", false).putBoolean("date", true)
                .putBoolean("shadow", false).putInt("clockcolor", Color.RED).putInt("bgcolor", Color.BLUE).commit();
        SettingsActivity activity = start();

        int[] switches = {R.id.switch_24h, R.id.switch_seconds, R.id.switch_battery, R.id.switch_date, R.id.switch_shadow};
        boolean[] expected = {true, false, false, true, false};
        for (int i = 0; i < switches.length; i++) {
            assertEquals(expected[i], ((CompoundButton) activity.findViewById(switches[i])).isChecked());
        }
        assertEquals(Color.RED, shownColor(activity.findViewById(R.id.clock_color_panel)));
        assertEquals(Color.BLUE, shownColor(activity.findViewById(R.id.background_color_panel)));
    }

    @Test
    public void newUserSeesDefaultColours() {
        SettingsActivity activity = start();
        assertEquals(Color.parseColor("#28282a"), shownColor(activity.findViewById(R.id.clock_color_panel)));
        assertEquals(Color.parseColor("#bed6a6"), shownColor(activity.findViewById(R.id.background_color_panel)));
        // With nothing stored, 24h starts off and sec starts on.
        assertFalse(((CompoundButton) activity.findViewById(R.id.switch_24h)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.switch_seconds)).isChecked());
    }

    @Test
    public void eachSwitchSavesItsKey() {
        SettingsActivity activity = start();
        int[] switches = {R.id.switch_24h, R.id.switch_seconds, R.id.switch_battery, R.id.switch_date, R.id.switch_shadow};
        String[] keys = {"24h", "sec", "bat", "date", "shadow"};
        for (int i = 0; i < switches.length; i++) {
            CompoundButton toggle = activity.findViewById(switches[i]);
            // The fallback passed to getBoolean is the opposite of the new state, so the check
            // passes only if the click wrote the key.
            toggle.performClick();
            assertEquals(keys[i], toggle.isChecked(), prefs.getBoolean(keys[i], !toggle.isChecked()));
        }
    }

    @Test
    public void fontDialogShowsSavedFontAndSavesPick() {
        prefs.edit().putString("font", "3").commit();
        SettingsActivity activity = start();
        activity.findViewById(R.id.font).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The stored 3 must select the third radio button, and picking the tenth must store the
        // two-digit 10.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_button_3)).isChecked());
        dialog.findViewById(R.id.radio_button_10).performClick();
        assertEquals("10", prefs.getString("font", null));
    }

    @Test
    public void sizeDialogSavesSliderValue() {
        SettingsActivity activity = start();
        activity.findViewById(R.id.size).performClick();

        SeekBar seekBar = seekBars(ShadowAlertDialog.getLatestAlertDialog()).get(0);
        // The slider opens at 9, the default size, and saves on each change without the dialog
        // being confirmed.
        assertEquals(9, seekBar.getProgress());
        seekBar.setProgress(4);
        assertEquals(4, prefs.getInt("size", -1));
    }

    @Test
    public void formDialogSavesPickAndCloses() {
        SettingsActivity activity = start();
        activity.findViewById(R.id.clock_form).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // There are two forms, circle and square; picking index 1 stores 1 and closes the dialog.
        assertEquals(2, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(1);
        assertEquals(1, prefs.getInt("form", -1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void colourDialogsUpdatePanelAndSave() {
        SettingsActivity activity = start();
        int[] rows = {R.id.clock_color_row, R.id.background_color_row};
        int[] panels = {R.id.clock_color_panel, R.id.background_color_panel};
        String[] keys = {"clockcolor", "bgcolor"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Each loop opens a new dialog, and the latest one belongs to that row.
            List<SeekBar> channels = seekBars(ShadowDialog.getLatestDialog());
            assertEquals(3, channels.size());
            // setProgress from code fires the change listener, so each step saves, and after all
            // three the stored value is rgb 255, 0, 17.
            channels.get(0).setProgress(255);
            channels.get(1).setProgress(0);
            channels.get(2).setProgress(17);

            int picked = Color.rgb(255, 0, 17);
            assertEquals(keys[i], picked, prefs.getInt(keys[i], 0));
            assertEquals(keys[i], picked, shownColor(activity.findViewById(panels[i])));
        }
    }

    @Test
    public void aboutShowsAboutDialog() {
        SettingsActivity activity = start();
        activity.findViewById(R.id.about).performClick();
        // The fragment is added through a transaction that runs on the main looper, so the looper
        // is idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment about = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        assertTrue(about instanceof AboutDialogFragment);
        assertTrue(about.getDialog().isShowing());
    }

    @Test
    public void storeLinksOpenTheirPages() {
        SettingsActivity activity = start();
        // Each row starts a view intent at once, which is read from the activity's
        // started-activity queue.
        activity.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.paldeep.clocklivewallpaper"), rate.getData());

        activity.findViewById(R.id.more_apps).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", more.getDataString());
    }

    @Test
    public void rateOpensWebStorePageWithoutMarketApp() {
        SettingsActivity activity = start();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.paldeep.clocklivewallpaper"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an intent that nothing resolves fails, and only the
        // web page is given a handler, so the rate row must end on the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.findViewById(R.id.rate).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void setWallpaperOpensChooserForThisWallpaper() {
        SettingsActivity activity = start();
        activity.findViewById(R.id.set_wallpaper).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The platform's live wallpaper chooser action and component extra, written as literals;
        // the component must name this app's wallpaper service.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        ComponentName wallpaper = chooser.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(ClockWallpaperService.class.getName(), wallpaper.getClassName());
    }
}
