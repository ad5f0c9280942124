/*
 * Caches Typeface objects in one static map keyed by asset name, shared by all callers for the
 * life of the process.
 */
package com.quanotra.digitalclock.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a font from the app's assets once and keeps it by name, since the wallpaper asks for it
 * on every frame. A name with no asset throws, as Typeface.createFromAsset does.
 */
public class FontLoader {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /**
     * Synchronized, so two callers cannot both miss the cache and create the same font.
     */
    public static synchronized Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            // If this throws, put is skipped and nothing is cached, so a later call tries the
            // asset again.
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
