package com.paldeep.clocklivewallpaper;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import java.util.Timer;

import app.clock.ui.ClockWidgetUpdater;

/**
 * The home-screen widget: starts one updater that redraws every widget each second.
 */
public class ClockWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // One timer serves all widgets: while ClockWidgetUpdater.clockUpdated is true, updates
        // start no other.
        if (!ClockWidgetUpdater.clockUpdated) {
            // The application context outlives this broadcast. No delay, then every 1000 ms on the
            // Timer's thread.
            new Timer().scheduleAtFixedRate(new ClockWidgetUpdater(context.getApplicationContext()), 0L, 1000L);
        }
    }
}
