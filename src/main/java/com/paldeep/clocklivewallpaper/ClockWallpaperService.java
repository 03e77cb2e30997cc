package com.paldeep.clocklivewallpaper;

import android.service.wallpaper.WallpaperService;

import wallpaper.DrawingEngine;

/**
 * The live wallpaper: each engine draws the clock once a second while visible.
 */
public class ClockWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        // Each call gives a new engine with its own ClockView and draw loop.
        return new DrawingEngine(this);
    }
}
