/*
 * Checks that FontFamilyFont's index constants reach the slots they name when platform and app
 * attributes share names. It builds an attribute set with three values, resolves it through
 * obtainStyledAttributes and reads each constant back.
 */
package android.support.a;

import static org.junit.Assert.assertEquals;

import android.content.res.TypedArray;

import com.live.wallpaper.neon.digital.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class aTest {
    @Test
    public void fontFamilyFontReadsEachAttributeAtItsOwnIndex() {
        TypedArray values = RuntimeEnvironment.getApplication().obtainStyledAttributes(
                Robolectric.buildAttributeSet()
                        .addAttribute(android.R.attr.fontWeight, "700")
                        .addAttribute(R.attr.fontWeight, "300")
                        .addAttribute(R.attr.fontStyle, "italic")
                        .build(),
                a.styleable.FontFamilyFont);
        assertEquals(700, values.getInt(a.styleable.FontFamilyFont_android_fontWeight, -1));
        assertEquals(300, values.getInt(a.styleable.FontFamilyFont_fontWeight, -1));
        // The app's fontStyle turns "italic" into the integer 1, read here at index 6.
        assertEquals(1, values.getInt(a.styleable.FontFamilyFont_fontStyle, -1));
        // Only the app's fontStyle was set, so the platform slot returns the default -1, which
        // shows the two slots stay apart.
        assertEquals(-1, values.getInt(a.styleable.FontFamilyFont_android_fontStyle, -1));
        values.recycle();
    }
}
