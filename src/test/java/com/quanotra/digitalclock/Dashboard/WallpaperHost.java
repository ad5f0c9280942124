/*
 * Calls must come in order. attach creates and binds the service, asks it to attach an engine and
 * idles the main looper so Connection.attachEngine can store engine; show and nextFrame then drive
 * that engine. New frames are detected by comparing HostSurfaceShadow.locked with framesSeen, so
 * each posted frame is returned once and a repeat gives null. The service and engine fields are
 * package-private so ClockLiveWallpaperServiceTest can use one host per test.
 */
package com.quanotra.digitalclock.Dashboard;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManagerGlobal;
import android.media.Image;
import android.media.ImageReader;
import android.os.Binder;
import android.os.ParcelFileDescriptor;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.DisplayInfo;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start, test side only: does the Android wallpaper system's part for this app under
 * Robolectric. It finds the wallpaper through the manifest as the system's picker does, creates
 * and binds the service named there, attaches an engine to a surface, makes it visible and hands
 * back the frame that the engine posts.
 *
 * Run alone (mvn test -Dtest=WallpaperHost) it saves that frame as target/wallpaper.png,
 * 1080x1920, drawn from the preferences as they stand.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurfaceShadow.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperHost {
    /**
     * Set by attach; tests read its fields, such as textSize, after a frame.
     */
    ClockLiveWallpaperService service;
    /**
     * Null until the looper idles after wallpaperService.attach, so calling show or nextFrame
     * before attach fails.
     */
    IWallpaperEngine engine;
    /**
     * The lock count already handed back. It starts at 0, so the first lock after attach counts as
     * new.
     */
    private int framesSeen;

    @Test
    public void start() throws Exception {
        Bitmap frame = attach();
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Attaches the wallpaper as the system does and returns the frame it draws once visible. */
    Bitmap attach() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Runs first, so the display is already on when the engine is attached and shown.
        turnDisplayOn();
        // Host fix: real draw traversals give the wallpaper an ImageReader-backed surface.
        ShadowView.setUseRealDrawTraversals(true);

        // Finds services that answer the wallpaper action, with their meta-data. found.get(0)
        // throws if the manifest declares none and takes the first if there are several.
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        // WallpaperInfo reads the wallpaper's meta-data, which the ResolveInfo carries only
        // because GET_META_DATA was requested.
        WallpaperInfo info = new WallpaperInfo(context, found.get(0));
        // The cast throws ClassCastException if the manifest names any other service class.
        service = (ClockLiveWallpaperService) Robolectric.buildService(
                Class.forName(info.getServiceName()).asSubclass(WallpaperService.class)).create().get();

        IWallpaperService wallpaperService = IWallpaperService.Stub.asInterface(
                service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
        // Under the class qualifiers, 360x640 dp at xxhdpi's factor of 3 gives 1080x1920.
        Rect size = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        // false asks for a non-preview engine. The requested size matches the window, the padding
        // is empty and the new Binder serves as the window token.
        wallpaperService.attach(new Connection(), new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER,
                false, size.width(), size.height(), new Rect(), Display.DEFAULT_DISPLAY,
                WallpaperManager.FLAG_SYSTEM, info);
        // Runs the engine creation posted by attach, which is when Connection.attachEngine sets
        // engine.
        shadowOf(getMainLooper()).idle();
        return show(true);
    }

    /** Shows or hides the engine; returns the frame that it then posts, or null for none. */
    Bitmap show(boolean visible) throws Exception {
        engine.setVisibility(visible);
        shadowOf(getMainLooper()).idle();
        return latestFrame();
    }

    /** Lets the looper run for the next redraw; returns the frame posted, or null for none. */
    Bitmap nextFrame() {
        // Only 10 ms of looper time passes, so a redraw scheduled later than that does not run and
        // null comes back.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        return latestFrame();
    }

    private Bitmap latestFrame() {
        // engine is the binder-side wrapper; its mEngine field holds the WallpaperService.Engine
        // whose surface carries the frames.
        WallpaperService.Engine real = ReflectionHelpers.getField(engine, "mEngine");
        HostSurfaceShadow surface = Shadow.extract(real.getSurfaceHolder().getSurface());
        // Equal counts mean lockCanvas has not been called since the last frame was returned, so
        // the reader's image would be a repeat.
        if (surface.locked == framesSeen) {
            return null;
        }
        framesSeen = surface.locked;
        // The reader hands back the last posted buffer, however often it is asked.
        ImageReader reader = ReflectionHelpers.callInstanceMethod(surface, "getContainerImageReader");
        try (Image image = reader.acquireLatestImage()) {
            Image.Plane plane = image.getPlanes()[0];
            // Row stride divided by pixel stride gives the padded row width in pixels. For
            // example, 4352 bytes at 4 bytes per pixel makes 1088 columns for a 1080-wide image.
            Bitmap rows = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(),
                    image.getHeight(), Bitmap.Config.ARGB_8888);
            rows.copyPixelsFromBuffer(plane.getBuffer());
            // Crops off the padding columns, leaving exactly the image's width and height.
            return Bitmap.createBitmap(rows, 0, 0, image.getWidth(), image.getHeight());
        }
    }

    /**
     * Host fix: Robolectric leaves the display's state unknown, and a wallpaper engine becomes
     * visible only on a display that is on.
     */
    private static void turnDisplayOn() {
        DisplayInfo display = DisplayManagerGlobal.getInstance().getDisplayInfo(Display.DEFAULT_DISPLAY);
        // Both state fields are set so that either check finds the display on; changeDisplay then
        // publishes the edited info.
        display.state = Display.STATE_ON;
        display.committedState = Display.STATE_ON;
        ReflectionHelpers.callInstanceMethod(Shadow.extract(DisplayManagerGlobal.getInstance()), "changeDisplay",
                ReflectionHelpers.ClassParameter.from(int.class, Display.DEFAULT_DISPLAY),
                ReflectionHelpers.ClassParameter.from(DisplayInfo.class, display));
    }

    /** The system's side of the connection: keeps the engine that the service attaches. */
    private class Connection extends IWallpaperConnection.Stub {
        @Override
        public void attachEngine(IWallpaperEngine attached, int displayId) {
            // The only place engine is assigned; displayId is ignored.
            engine = attached;
        }

        @Override
        public void engineShown(IWallpaperEngine shown) {
        }

        @Override
        public ParcelFileDescriptor setWallpaper(String name) {
            return null;
        }

        @Override
        public void onWallpaperColorsChanged(android.app.WallpaperColors colors, int displayId) {
        }

        @Override
        public void onLocalWallpaperColorsChanged(RectF area, android.app.WallpaperColors colors, int displayId) {
        }
    }
}
