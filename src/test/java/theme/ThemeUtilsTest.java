/*
 * Compares ThemeUtils with values read directly from the app theme: the control colours and their
 * fallback, the type of entries in a TypedArray, and dp-to-px rounding.
 */
package theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.a.a;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.live.wallpaper.neon.digital.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {
    /**
     * A value not expected from the theme, so getting it back shows that the fallback path was
     * taken.
     */
    private static final int DEFAULT = 0x12345678;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Activated is a colour value in the default theme, highlight and normal colour state lists. */
    @Test
    public void controlColoursComeFromTheThemeOrTheDefault() {
        assertEquals(themeColour(android.R.attr.colorControlActivated),
                ThemeUtils.getColorControlActivated(context, DEFAULT));
        assertEquals(themeColour(android.R.attr.colorControlHighlight),
                ThemeUtils.getColorControlHighlight(context, DEFAULT));
        assertEquals(themeColour(android.R.attr.colorControlNormal),
                ThemeUtils.getColorControlNormal(context, DEFAULT));
        // newTheme returns a theme with no style applied, so colorControlNormal is unset there and
        // the default must come back.
        Context noColours = new ContextThemeWrapper(context, context.getResources().newTheme());
        assertEquals(DEFAULT, ThemeUtils.getColorControlNormal(noColours, DEFAULT));
    }

    @Test
    public void attrTypeOfASetAndAnUnsetEntry() {
        TypedArray values = context.obtainStyledAttributes(
                Robolectric.buildAttributeSet().addAttribute(R.attr.fontWeight, "300").build(),
                a.styleable.FontFamilyFont);
        // The "300" set on the app's fontWeight is stored as a decimal integer.
        assertEquals(TypedValue.TYPE_INT_DEC, ThemeUtils.getAttrType(values, a.styleable.FontFamilyFont_fontWeight));
        // ttcIndex was never set, so its slot reports TYPE_NULL.
        assertEquals(TypedValue.TYPE_NULL, ThemeUtils.getAttrType(values, a.styleable.FontFamilyFont_ttcIndex));
        values.recycle();
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void dpToPxRoundsToTheNearestPixel() {
        // 3 dp at 420 dpi is 3 × 420 / 160 = 7.875 px, which rounds to 8; truncation would give 7.
        assertEquals(8, ThemeUtils.dpToPx(context, 3));
    }

    private int themeColour(int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        // Falls back to ~DEFAULT, so an unset theme attribute cannot equal DEFAULT and pass the
        // assertion by accident.
        int colour = values.getColor(0, ~DEFAULT);
        values.recycle();
        return colour;
    }
}
