package com.qualano.alessio.livewallpapers4d.parallaxwallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * Stand-in for the live-wallpaper host, which is not rebuilt here: a WallpaperService with a plain
 * Engine that draws nothing.
 */
public final class ParallaxWallpaperService extends WallpaperService {
    @Override
    public final Engine onCreateEngine() {
        return new Engine();
    }
}
