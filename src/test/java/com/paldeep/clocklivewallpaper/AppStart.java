/*
 * Runs the app on a simulated device and saves three pictures: the settings screen, one wallpaper
 * frame drawn at display size, and the home-screen widget as its timer draws it. It asserts
 * nothing itself.
 */
package com.paldeep.clocklivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;

import wallpaper.DrawingEngine;

/**
 * Starts the app with Robolectric as its device: the settings screen, a wallpaper frame and the
 * widget, each written to a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowWidgetHost.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // DrawingEngine reads its battery level from the broadcast below, so 80 of 100 shows as
        // 80%.
        Application app = RuntimeEnvironment.getApplication();
        // Every device holds the sticky battery broadcast.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));

        // setup takes the activity through create, start and resume, so its views are laid out and
        // have a size.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The whole settings list, also the part below the screen's edge.
        View screen = ((ViewGroup) activity.findViewById(R.id.set_wallpaper).getParent());
        Bitmap settings = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(settings));
        save(settings, "settings.png");

        ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
        DrawingEngine engine = (DrawingEngine) service.onCreateEngine();
        // Runs the engine's own first frame, as the live wallpaper would, before the frame below
        // is drawn into a bitmap.
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        Bitmap frame = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        engine.draw(new Canvas(frame));
        save(frame, "wallpaper.png");

        // Adding the widget sends ClockWidget its update; its timer then redraws the widget.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(ClockWidget.class, R.layout.activity_main);
        ImageView clock = widgets.getViewFor(widgetId).findViewById(R.id.clock);
        // Waits up to 100 rounds of 100 ms, ten seconds in all, for the timer thread to set the
        // image, fetching the view again each round since an update may replace it.
        for (int i = 0; i < 100 && clock.getDrawable() == null; i++) {
            Thread.sleep(100);
            clock = widgets.getViewFor(widgetId).findViewById(R.id.clock);
        }
        save(((BitmapDrawable) clock.getDrawable()).getBitmap(), "widget.png");
    }

    /**
     * Writes into target relative to the working directory, which must already exist; PNG is
     * lossless, so the quality 100 is ignored.
     */
    private static void save(Bitmap bitmap, String name) throws Exception {
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
