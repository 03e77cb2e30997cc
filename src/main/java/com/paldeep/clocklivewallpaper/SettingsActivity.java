/*
 * Builds the settings screen from the saved default preferences. Each switch and colour swatch
 * shows its stored value or its default, and each row gets a listener object that is given this
 * activity and a mode number selecting what it does. The preferences, one shared editor, the clock
 * form names and the form dialog are public fields on the activity. A banner view is added to the
 * banner container and loaded last.
 */
package com.paldeep.clocklivewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.unity3d.services.banners.BannerView;

import app.clock.ui.BannerAdListener;
import app.clock.ui.ColorPickerLauncher;
import app.clock.ui.SettingsButtonListener;
import app.clock.ui.SettingsMenuListener;
import app.clock.ui.ToggleCheckListener;

/**
 * The settings screen: shows the saved settings and joins each control to its listener.
 */
public class SettingsActivity extends Activity {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public String[] formNames;
    public AlertDialog formDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        formNames = getResources().getStringArray(R.array.clock_forms);

        // The second argument picks the action: 0 for the wallpaper row, 1 for the font row.
        findViewById(R.id.set_wallpaper).setOnClickListener(new SettingsButtonListener(this, 0));
        findViewById(R.id.font).setOnClickListener(new SettingsButtonListener(this, 1));

        // Switch ids in ToggleCheckListener's mode order, with ClockWidgetUpdater's defaults.
        int[] switches = {R.id.switch_24h, R.id.switch_seconds, R.id.switch_battery, R.id.switch_date, R.id.switch_shadow};
        String[] keys = {"24h", "sec", "bat", "date", "shadow"};
        boolean[] defaults = {false, true, true, true, true};
        // Index i is at once the switch, its key, its default and the listener's mode, so the
        // three arrays must keep the same order and length.
        for (int i = 0; i < switches.length; i++) {
            CompoundButton toggle = findViewById(switches[i]);
            toggle.setChecked(preferences.getBoolean(keys[i], defaults[i]));
            toggle.setOnCheckedChangeListener(new ToggleCheckListener(this, i));
        }

        ColorPickerPanelView clockPanel = findViewById(R.id.clock_color_panel);
        clockPanel.setColor(preferences.getInt("clockcolor", Color.parseColor("#28282a")));
        // Mode 1 marks the clock colour and 0 the background colour; the swatch passed in is the
        // one to repaint.
        findViewById(R.id.clock_color_row).setOnClickListener(new ColorPickerLauncher(this, clockPanel, 1));
        ColorPickerPanelView backgroundPanel = findViewById(R.id.background_color_panel);
        backgroundPanel.setColor(preferences.getInt("bgcolor", Color.parseColor("#bed6a6")));
        findViewById(R.id.background_color_row).setOnClickListener(new ColorPickerLauncher(this, backgroundPanel, 0));

        // Menu items in SettingsMenuListener's mode order.
        int[] items = {R.id.about, R.id.rate, R.id.more_apps, R.id.size, R.id.clock_form};
        // As with the switches, the position in items is the mode, so reordering the ids changes
        // which action a row runs.
        for (int i = 0; i < items.length; i++) {
            findViewById(items[i]).setOnClickListener(new SettingsMenuListener(this, i));
        }

        BannerView banner = new BannerView(this);
        // The listener is set before load so it is in place for the load's callbacks.
        banner.setListener(new BannerAdListener());
        ((ViewGroup) findViewById(R.id.banner)).addView(banner);
        banner.load();
    }
}
