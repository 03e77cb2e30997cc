/*
 * On each timer tick, rereads the clock settings from the default shared preferences and draws a
 * ClockView into a square bitmap as wide as the screen. It then pushes that bitmap through
 * RemoteViews to all ClockWidget instances, with a tap that opens SettingsActivity. The fields
 * hold the last values read and are overwritten at the start of every run. Only the ClockView and
 * the preferences object are reused between ticks.
 */
package app.clock.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.paldeep.clocklivewallpaper.ClockWidget;
import com.paldeep.clocklivewallpaper.R;
import com.paldeep.clocklivewallpaper.SettingsActivity;

import java.util.Date;
import java.util.TimerTask;

public final class ClockWidgetUpdater extends TimerTask {
    public final Context context;
    public final ClockView clockView;
    public Paint paint;
    public boolean showDate;
    public boolean showSeconds;
    public boolean showBattery;
    public boolean showShadow;
    public boolean use24Hour;
    public int clockSize;
    public int clockColor;
    public String fontName;
    public int backgroundColor;
    public int clockForm;
    public int pixelSize;

    /**
     * Static, so one flag is shared by all updaters; each run sets it true after drawing.
     */
    public static boolean clockUpdated;

    public final SharedPreferences prefs;

    @Override
    public void run() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.activity_main);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        // These keys and defaults must match what the settings listeners write; for example,
        // "size" defaults to 9 both here and in the size dialog.
        showDate = prefs.getBoolean("date", true);
        showSeconds = prefs.getBoolean("sec", true);
        showBattery = prefs.getBoolean("bat", true);
        showShadow = prefs.getBoolean("shadow", true);
        use24Hour = prefs.getBoolean("24h", false);
        clockSize = prefs.getInt("size", 9);
        clockColor = prefs.getInt("clockcolor", -14145494);
        fontName = prefs.getString("font", "1");
        backgroundColor = prefs.getInt("bgcolor", -4270426);
        clockForm = prefs.getInt("form", 0);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);

        pixelSize = metrics.widthPixels;

        // The size slider value 0..10 becomes a fraction of screen width: size 9 gives 10/11, so
        // on a 1080-pixel screen ps is (int)(1080 * 0.909) = 981.
        float clockSizeValue = (clockSize + 1) / 11f;

        // Integer division happens before the float conversion, so an odd width such as 1081
        // centres at 540.
        float x = pixelSize / 2;
        float y = pixelSize / 2;

        int ps = (int) (pixelSize * clockSizeValue);

        Date date = new Date();

        // Battery percentage, 50 when level or scale is unknown
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level 37 with scale 200 gives (int)(0.185 * 100) = 18, because the cast truncates rather
        // than rounds.
        int battery = (level != -1) && (scale != -1) ? (int) ((float) level / (float) scale * 100.0f) : 50;

        clockView.configure(x, y, ps, date, paint, showDate, clockColor, backgroundColor, use24Hour, showShadow, battery, showSeconds, showBattery, clockForm, fontName);
        // The view is given the full square as its bounds before it draws into a bitmap of the
        // same size.
        clockView.measure(pixelSize, pixelSize);
        clockView.layout(0, 0, pixelSize, pixelSize);
        Bitmap clockBitmap = Bitmap.createBitmap(pixelSize, pixelSize, Bitmap.Config.ARGB_8888);
        Bitmap bitmap = clockBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        clockView.draw(canvas);

        views.setImageViewBitmap(R.id.clock, bitmap);

        ComponentName componentName = new ComponentName(context, ClockWidget.class);
        Log.d("service", "service");
        Intent clickIntent = new Intent(context, SettingsActivity.class);

        clockUpdated = true;

        // With request code 0 and an unchanged intent, every tick yields the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.clock, pendingIntent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Any failure of the widget update is dropped, so the run finishes normally; an exception
        // escaping a TimerTask would end its Timer thread.
        try {
            appWidgetManager.updateAppWidget(componentName, views);
        } catch (Exception ignored) {
        }

    }

    /**
     * The ClockView and the preferences are created once here and reused by every run.
     */
    public ClockWidgetUpdater(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        clockView = new ClockView(context);
    }
}
