/*
 * Gives one yes-or-no check of the running Android release against a fixed minimum.
 */
package com.quanotra.digitalclock.utils;

import android.os.Build;

public class AppUtils {
    /** True from Lollipop (API 21) on, the release that theme.ThemeUtils branches on. */
    public static boolean isValidSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
