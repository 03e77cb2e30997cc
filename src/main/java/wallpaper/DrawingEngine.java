/*
 * Draws the clock wallpaper onto the canvas it is handed. It reads every setting from the default
 * preferences, the battery level from the sticky battery broadcast and the current time, then
 * passes them to one ClockView it keeps for its lifetime. The repeat loop lives in drawTask on the
 * main-thread handler: becoming visible posts it, and hiding or losing the surface removes it.
 */
package wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Date;

import app.background.MultiTaskRunnable;
import app.clock.ui.ClockView;

/**
 * The wallpaper's engine: while visible, drawTask (MultiTaskRunnable kind 13) draws a frame and
 * reposts itself every second.
 */
public class DrawingEngine extends WallpaperService.Engine {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MultiTaskRunnable drawTask = new MultiTaskRunnable(this, 13);
    /**
     * Updated on every visibility change and cleared when the surface is destroyed.
     */
    public boolean visible;
    private final Context context;
    private final ClockView clockView;

    public DrawingEngine(WallpaperService service) {
        // Engine is an inner class of WallpaperService, so its constructor must be called on the
        // service instance through this qualified super call.
        service.super();
        this.context = service;
        this.clockView = new ClockView(service);
    }

    /**
     * Draws the clock centred on the canvas with the settings' keys and ClockWidgetUpdater's
     * defaults.
     */
    public void draw(Canvas canvas) {
        // Read on every frame, so a change saved in the settings shows on the next draw.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);

        // A null receiver returns the last sticky battery intent without registering anything.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // For example, level 45 of scale 50 gives 90; if either extra is missing, the clock shows
        // 50.
        int battery = (level != -1) && (scale != -1) ? (int) ((float) level / (float) scale * 100.0f) : 50;

        // A size setting s gives a clock (s + 1) / 11 of the canvas width; the default 9 on a 440
        // px canvas gives 400 px.
        int ps = (int) (width * ((prefs.getInt("size", 9) + 1) / 11f));
        clockView.configure(width / 2f, height / 2f, ps, new Date(), paint, prefs.getBoolean("date", true),
                prefs.getInt("clockcolor", -14145494), prefs.getInt("bgcolor", -4270426),
                prefs.getBoolean("24h", false), prefs.getBoolean("shadow", true), battery,
                prefs.getBoolean("sec", true), prefs.getBoolean("bat", true), prefs.getInt("form", 0),
                prefs.getString("font", "1"));
        // The view is never attached to a window, so it is measured and laid out by hand before it
        // can draw.
        clockView.measure(width, height);
        clockView.layout(0, 0, width, height);
        clockView.draw(canvas);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            handler.post(drawTask);
        } else {
            handler.removeCallbacks(drawTask);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        visible = false;
        handler.removeCallbacks(drawTask);
    }
}
