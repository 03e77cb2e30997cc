/*
 * Tests the clock's drawing and timing on a simulated device with native graphics, so pixel
 * colours can be read back. Wallpaper tests go through ClockWallpaperService's engine and the
 * saved preferences. Widget tests drive ClockWidget and ClockWidgetUpdater, whose static
 * clockUpdated flag outlives each test, so it is set explicitly where it matters. The ClockView
 * tests render into 200 px bitmaps and compare them pixel for pixel, changing one input at a time.
 */
package com.paldeep.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import app.clock.ui.ClockView;
import app.clock.ui.ClockWidgetUpdater;
import wallpaper.DrawingEngine;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowWidgetHost.class)
public class ClockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void sendBatteryStatus() {
        // Stored as a sticky broadcast before each test so DrawingEngine finds a level: 45 of 50,
        // which it shows as 90%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
    }

    private DrawingEngine engine() {
        // A new service and engine on each call, so no engine state carries between tests.
        return (DrawingEngine) Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
    }

    @Test
    public void wallpaperDrawsSavedColoursAndForm() {
        // Shadow is turned off so no shadow tint falls on the sampled pixels.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("bgcolor", Color.BLUE)
                .putInt("clockcolor", Color.RED).putInt("form", 1).putBoolean("shadow", false).commit();
        // The 440 px canvas makes the default size 9 a 400 px clock, and the 5 px stroke covers
        // 17.5 to 22.5 on each edge, which includes pixel 20, 20.
        Bitmap frame = Bitmap.createBitmap(440, 440, Bitmap.Config.ARGB_8888);
        engine().draw(new Canvas(frame));

        assertEquals(Color.BLUE, frame.getPixel(2, 2));
        // Size 9 gives a square of 400 px centred on 220, so its corner is at 20, 20.
        assertEquals(Color.RED, frame.getPixel(20, 20));
    }

    @Test
    public void drawLoopRepostsEverySecondOnlyWhileVisible() {
        DrawingEngine engine = engine();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        engine.onVisibilityChanged(true);
        // The looper runs paused: idle runs only what is due now, and idleFor advances the clock,
        // so each assertion sees exactly one frame queued a second ahead.
        looper.idle();
        // The first frame runs at once and queues the next one a second later, and so on.
        assertEquals(SystemClock.uptimeMillis() + 1000, looper.getNextScheduledTaskTime().toMillis());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(SystemClock.uptimeMillis() + 1000, looper.getNextScheduledTaskTime().toMillis());

        // Hiding must remove the queued frame, and a frame run by hand while hidden must not queue
        // another.
        engine.onVisibilityChanged(false);
        assertFalse(engine.handler.hasCallbacks(engine.drawTask));
        engine.drawTask.run();
        assertFalse(engine.handler.hasCallbacks(engine.drawTask));
    }

    @Test
    public void updaterGivesEveryWidgetClockThatOpensSettings() {
        // Marked as running, so adding the widgets starts no timer of its own.
        ClockWidgetUpdater.clockUpdated = true;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int[] ids = widgets.createWidgets(ClockWidget.class, R.layout.activity_main, 2);
        // Run once on this thread instead of by a timer, so the widgets are drawn before the
        // checks.
        new ClockWidgetUpdater(app).run();

        for (int id : ids) {
            ImageView clock = widgets.getViewFor(id).findViewById(R.id.clock);
            Bitmap bitmap = ((BitmapDrawable) clock.getDrawable()).getBitmap();
            // With nothing stored, the widget uses the default background, read here from the
            // image's corner.
            assertEquals(Color.parseColor("#bed6a6"), bitmap.getPixel(1, 1));
            clock.performClick();
            // Each click must start the settings screen, which is read from the application's
            // started-activity queue.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void widgetUpdateStartsUpdater() throws InterruptedException {
        // Reset because the flag is static and an earlier test may have left it set.
        ClockWidgetUpdater.clockUpdated = false;
        new ClockWidget().onUpdate(app, AppWidgetManager.getInstance(app), new int[0]);
        // Polls up to 100 times at 50 ms, five seconds in all, for the timer thread's first run to
        // set the flag.
        for (int i = 0; i < 100 && !ClockWidgetUpdater.clockUpdated; i++) {
            Thread.sleep(50);
        }
        assertTrue(ClockWidgetUpdater.clockUpdated);
    }

    private Bitmap render(int form, Date date, boolean use24Hour, boolean seconds, boolean showDate,
                          boolean showBattery, int battery) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        ClockView view = new ClockView(app);
        // Centre 100, 100 and size 180 give a circle of radius 90 or a square from 10 to 190;
        // shadow is off and font 1 is used.
        view.configure(100f, 100f, 180, date, paint, showDate, Color.RED, Color.BLUE, use24Hour, false, battery,
                seconds, showBattery, form, "1");
        view.measure(200, 200);
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Date at(int day, int hour, int second) {
        Calendar calendar = Calendar.getInstance();
        // Only day, hour and second vary; the minute is always 7.
        calendar.set(2026, Calendar.MARCH, day, hour, 7, second);
        return calendar.getTime();
    }

    @Test
    public void backgroundFillAndForm() {
        Bitmap circle = render(0, at(1, 15, 0), false, false, false, false, 50);
        Bitmap square = render(1, at(1, 15, 0), false, false, false, false, 50);
        assertEquals(Color.BLUE, circle.getPixel(0, 0));
        // The square's corner at 10, 10 lies outside the circle of the same size.
        assertEquals(Color.BLUE, circle.getPixel(10, 10));
        assertEquals(Color.RED, square.getPixel(10, 10));
        // Pixel 10, 100 lies 90 from the centre, on the circle's 5 px outline, while 10, 10 lies
        // about 127 away.
        assertEquals(Color.RED, circle.getPixel(10, 100));
    }

    @Test
    public void textShowsHourFormatSecondsDateAndBatteryOnlyWhenOn() {
        // 15:07 and 03:07 read the same on a 12-hour clock, not on a 24-hour one.
        assertTrue(render(0, at(1, 15, 0), false, false, false, false, 50).sameAs(render(0, at(1, 3, 0), false, false, false, false, 50)));
        assertFalse(render(0, at(1, 15, 0), true, false, false, false, 50).sameAs(render(0, at(1, 3, 0), true, false, false, false, 50)));

        // With seconds off, 15:07:10 and 15:07:20 print the same; with them on, the texts differ.
        assertTrue(render(0, at(1, 15, 10), false, false, false, false, 50).sameAs(render(0, at(1, 15, 20), false, false, false, false, 50)));
        assertFalse(render(0, at(1, 15, 10), false, true, false, false, 50).sameAs(render(0, at(1, 15, 20), false, true, false, false, 50)));

        // Days 1 and 2 differ only in the date line, so the bitmaps differ only when that line is
        // shown.
        assertTrue(render(0, at(1, 15, 0), false, false, false, false, 50).sameAs(render(0, at(2, 15, 0), false, false, false, false, 50)));
        assertFalse(render(0, at(1, 15, 0), false, false, true, false, 50).sameAs(render(0, at(2, 15, 0), false, false, true, false, 50)));

        // 40% and 80% appear only when the battery line is on.
        assertTrue(render(0, at(1, 15, 0), false, false, false, false, 40).sameAs(render(0, at(1, 15, 0), false, false, false, false, 80)));
        assertFalse(render(0, at(1, 15, 0), false, false, false, true, 40).sameAs(render(0, at(1, 15, 0), false, false, false, true, 80)));
    }
}
