/*
 * Resolves color attributes from a context's theme, falling back to a color the caller supplies,
 * and also offers helpers for TypedArray entry types and for converting dp to pixels. The three
 * color getters choose the framework attribute on API 21 and later and the app's attribute of the
 * same name before that. They then delegate to getThemeColor, which resolves through one static
 * TypedValue reused across calls.
 */
package theme;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;

import com.live.wallpaper.neon.digital.clock.R;

public class ThemeUtils {
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorControlActivated(Context context, int defColor) {
		return getThemeColor(context,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.colorControlActivated
						: R.attr.colorControlActivated, defColor);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorControlHighlight(Context context, int defColor) {
		return getThemeColor(context,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.colorControlHighlight
						: R.attr.colorControlHighlight, defColor);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getColorControlNormal(Context context, int defColor) {
		return getThemeColor(context,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.colorControlNormal
						: R.attr.colorControlNormal, defColor);
	}

	/**
	 * Returns the TypedValue type of one entry. Before API 21 the type is read through peekValue,
	 * and an absent entry gives TypedValue.TYPE_NULL.
	 */
	@SuppressLint("NewApi")
	public static int getAttrType(TypedArray typedArray, int index) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return typedArray.getType(index);
		}
		TypedValue peekValue = typedArray.peekValue(index);
		return peekValue == null ? TypedValue.TYPE_NULL : peekValue.type;
	}

	/**
	 * Returns defColor when the theme is null, the attribute does not resolve, the value is
	 * neither in the integer range nor a string, or any exception is thrown.
	 */
	private static int getThemeColor(Context context, int attr, int defColor) {
		if (typedValue == null) {
			typedValue = new TypedValue();
		}
		try {
			Resources.Theme theme = context.getTheme();
			if (theme == null || !theme.resolveAttribute(attr, typedValue, true)) {
				return defColor;
			}
			// The color types fall inside the integer range, so a literal color comes back
			// directly from data.
			if (typedValue.type >= TypedValue.TYPE_FIRST_INT
					&& typedValue.type <= TypedValue.TYPE_LAST_INT) {
				return typedValue.data;
			}
			if (typedValue.type == TypedValue.TYPE_STRING) {
				// A string result means the attribute resolved to a resource file, such as a color
				// selector, which is loaded by its resource id.
				return context.getResources().getColor(typedValue.resourceId);
			}
			return defColor;
		} catch (Exception e) {
			return defColor;
		}

	}

	public static int dpToPx(Context context, int dp) {
		// Adding 0.5 rounds positive results to the nearest pixel: 3 dp at density 2.625 gives
		// 7.875 + 0.5, which truncates to 8.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context
				.getResources().getDisplayMetrics()) + 0.5f);
	}

	private static TypedValue typedValue;
}
