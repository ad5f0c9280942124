/*
 * Drives the real wallpaper service through WallpaperHost and checks the pixels of the frames it
 * posts. Each test commits preferences before attaching or before the next frame, so the engine
 * reads them when it draws. The checks cover the preference colours, night mode, a font name with
 * no asset, and the absence of frames while hidden.
 */
package com.quanotra.digitalclock.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.live.wallpaper.neon.digital.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The wallpaper's job, through the real service as WallpaperHost attaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurfaceShadow.class)
public class ClockLiveWallpaperServiceTest {
    /**
     * Both colours are fully opaque, so getPixel, which returns ARGB, can match them exactly.
     */
    private static final int BACKGROUND = 0xFF203040;
    private static final int TEXT = 0xFFFFCC00;
    private final Context context = RuntimeEnvironment.getApplication();
    private final WallpaperHost host = new WallpaperHost();

    @Test
    public void drawsTheClockInThePreferenceColours() throws Exception {
        setColours();
        Bitmap frame = host.attach();
        // Pixel (2, 2) sits near the corner, outside the middle band where the digits are counted,
        // and is taken as the background.
        assertEquals(BACKGROUND, frame.getPixel(2, 2));
        assertTrue(pixelsAroundTheMiddle(frame, TEXT) > 100);
    }

    @Test
    public void nightModeDrawsOnBlackInTheNightColour() throws Exception {
        setColours();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("Neon digital Clock: PREF_ISNIGHT_MODE", true).commit();
        Bitmap frame = host.attach();
        assertEquals(Color.BLACK, frame.getPixel(2, 2));
        assertTrue(pixelsAroundTheMiddle(frame, context.getColor(R.color.NightModeColor)) > 100);
        // Once night mode is on, no pixel in the middle band keeps the day text colour.
        assertEquals(0, pixelsAroundTheMiddle(frame, TEXT));
    }

    @Test
    public void aFontWithNoAssetKeepsTheLastTextSize() throws Exception {
        host.attach();
        // Text size from the first frame, compared again after the font preference changes.
        float textSize = host.service.textSize;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("Neon digital Clock: PREF_TextStyle", "missing.ttf").commit();
        Bitmap frame = host.nextFrame();
        assertTrue(textSize > 0);
        assertEquals(textSize, host.service.textSize, 0);
        // No colour preference is committed in this test, so the digits are expected in
        // Color.GREEN.
        assertTrue(pixelsAroundTheMiddle(frame, Color.GREEN) > 100);
    }

    @Test
    public void drawsNothingWhileHidden() throws Exception {
        host.attach();
        // Hiding posts no frame, so latestFrame returns null, and the following nextFrame finds no
        // new lock either.
        assertNull(host.show(false));
        assertNull(host.nextFrame());
        assertNotNull(host.show(true));
    }

    private void setColours() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("Neon digital Clock: PREF_BGCOLOR", BACKGROUND)
                .putInt("Neon digital Clock: PREF_TEXTCOLOR", TEXT).commit();
    }

    private static int pixelsAroundTheMiddle(Bitmap frame, int colour) {
        int count = 0;
        // Scans the middle fifth of the rows across the full width; for 1920 rows, that is rows
        // 768 to 1151.
        for (int y = frame.getHeight() * 2 / 5; y < frame.getHeight() * 3 / 5; y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                if (frame.getPixel(x, y) == colour) {
                    count++;
                }
            }
        }
        return count;
    }
}
