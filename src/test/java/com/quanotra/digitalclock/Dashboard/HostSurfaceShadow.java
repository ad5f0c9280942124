/*
 * Replaces Surface.lockCanvas in tests that list it among their @Config shadows.
 * callNativeMethodsByDefault keeps every other Surface method on its native path.
 */
package com.quanotra.digitalclock.Dashboard;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativeSurface;

/**
 * Host fix, test side only: under Robolectric's native graphics Surface.lockCanvas gives a 0x0
 * canvas, so the wallpaper would post blank frames. This shadow hands the engine the surface's
 * hardware canvas instead, which draws for real; the engine's own unlockCanvasAndPost posts it.
 * Each frame's lock is counted, since the surface's reader gives back its last frame however
 * often it is asked.
 */
@Implements(value = Surface.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class HostSurfaceShadow extends ShadowNativeSurface {
    @RealObject
    private Surface surface;
    /**
     * Read and compared by WallpaperHost.latestFrame. It only ever grows, by one per lockCanvas
     * call.
     */
    int locked;

    @Implementation
    protected Canvas lockCanvas(Rect inOutDirty) {
        // The count rises before the hardware canvas is taken, so it records the call even if
        // lockHardwareCanvas fails.
        locked++;
        return surface.lockHardwareCanvas();
    }
}
