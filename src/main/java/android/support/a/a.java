/*
 * Collects resource ids under nested classes: attr and id copy single values from the app's
 * generated R, while styleable pairs each int array of attribute ids with constants naming
 * positions in it. A caller passes one of the arrays to obtainStyledAttributes and reads the
 * resulting TypedArray at the matching constant, so an array and its constants must change
 * together. A TypedArray is read only by position, so a stale constant reads the wrong attribute
 * without any error. The arrays mix platform ids from android.R with app ids, and each array
 * counts its positions from 0 on its own.
 */
package android.support.a;

import com.live.wallpaper.neon.digital.clock.R;

/**
 * Attribute ids, styleable arrays and view ids used by the support library.
 */
public final class a {

    /**
     * Attribute ids taken from the app's generated R.attr. Each constant has the value of its
     * R.attr field at build time, so it changes whenever the app's resources are regenerated.
     */
    public static final class attr {

        /**
         * Holds the same id that ColorStateListItem lists at ColorStateListItem_alpha, index 2, so
         * the two are equal.
         */
        public static final int alpha = R.attr.alpha;
        public static final int font = R.attr.font;
        public static final int fontProviderAuthority = R.attr.fontProviderAuthority;
        public static final int fontProviderCerts = R.attr.fontProviderCerts;
        public static final int fontProviderFetchStrategy = R.attr.fontProviderFetchStrategy;
        public static final int fontProviderFetchTimeout = R.attr.fontProviderFetchTimeout;
        public static final int fontProviderPackage = R.attr.fontProviderPackage;
        public static final int fontProviderQuery = R.attr.fontProviderQuery;
        /**
         * The app's fontStyle, not the platform's; in FontFamilyFont it sits at index 6, while
         * android.R.attr.fontStyle sits at 2.
         */
        public static final int fontStyle = R.attr.fontStyle;
        public static final int fontVariationSettings = R.attr.fontVariationSettings;
        /**
         * Same id as FontFamilyFont[8]; an attribute set that gives both this and the platform
         * fontWeight keeps two separate values, as aTest shows with 300 and 700.
         */
        public static final int fontWeight = R.attr.fontWeight;
        public static final int ttcIndex = R.attr.ttcIndex;
    }

    /**
     * Styleable arrays, each followed by constants that give the position of every attribute in
     * that array. These positions index the TypedArray returned when one of these arrays is passed
     * to obtainStyledAttributes.
     */
    public static final class styleable {

        /**
         * The platform alpha attribute and the app's own alpha attribute are separate ids, so both
         * have a slot here.
         */
        public static final int[] ColorStateListItem = {
                android.R.attr.color,
                android.R.attr.alpha,
                R.attr.alpha
        };

        /**
         * Each constant must match the position of its id in the array above. Reordering or
         * inserting entries means renumbering every constant after the change.
         */
        public static final int ColorStateListItem_android_color = 0;
        /**
         * Reads the platform alpha. The app's alpha at index 2 is a different id, so a reader that
         * checks only one index misses a value set through the other.
         */
        public static final int ColorStateListItem_android_alpha = 1;
        /**
         * Index 2 is the last valid position of the three-element array.
         */
        public static final int ColorStateListItem_alpha = 2;

        /**
         * Six app attributes at positions 0 to 5, in the same order as the constants below.
         */
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        /**
         * FontFamily_fontProviderQuery at 5 is the last valid index. Anything higher is outside
         * the array.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
         * The array lists these app ids in alphabetical order, and the constants follow that same
         * order from Authority at 0.
         */
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        /**
         * Platform font attributes take slots 0 to 4 and the app's same-named attributes take
         * slots 5 to 9. The two halves are in different orders.
         */
        public static final int[] FontFamilyFont = {
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                android.R.attr.ttcIndex,
                android.R.attr.fontVariationSettings,
                R.attr.font,
                R.attr.fontStyle,
                R.attr.fontVariationSettings,
                R.attr.fontWeight,
                R.attr.ttcIndex
        };
        /**
         * A platform attribute and the app attribute with the same name are at unrelated
         * positions. For example, android_fontWeight is 1 while fontWeight is 8, so the two sets
         * of constants cannot be converted by a fixed offset.
         */
        public static final int FontFamilyFont_android_font = 0;
        /**
         * With an attribute set giving platform fontWeight 700 and app fontWeight 300, this index
         * yields 700 and FontFamilyFont_fontWeight yields 300.
         */
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        /**
         * App attributes begin at 5, right after the five platform entries; inserting another
         * platform id before them would shift all five of these constants by one.
         */
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        /**
         * Index 7 holds the app's fontVariationSettings, whose platform twin is at 4.
         */
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        /**
         * Index 9 is the last valid position of the ten-element array.
         */
        public static final int FontFamilyFont_ttcIndex = 9;

        /**
         * Twelve platform gradient attributes, indexed 0 to 11.
         */
        public static final int[] GradientColor = {
                android.R.attr.startColor,
                android.R.attr.endColor,
                android.R.attr.type,
                android.R.attr.centerX,
                android.R.attr.centerY,
                android.R.attr.gradientRadius,
                android.R.attr.tileMode,
                android.R.attr.centerColor,
                android.R.attr.startX,
                android.R.attr.startY,
                android.R.attr.endX,
                android.R.attr.endY
        };
        /**
         * The numbering follows the array order above, not any grouping of start, center and end
         * values.
         */
        public static final int GradientColor_android_startColor = 0;
        /**
         * endColor is at 1 even though endX and endY are at 10 and 11, so the end-related
         * constants cannot be derived from one another by arithmetic.
         */
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode = 6;
        /**
         * centerColor is at 7, after tileMode, and not beside centerX and centerY at 3 and 4.
         */
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_endX = 10;
        /**
         * Index 11 is the last valid position of the twelve-element array.
         */
        public static final int GradientColor_android_endY = 11;

        /**
         * One gradient stop: color at 0, offset at 1.
         */
        public static final int[] GradientColorItem = {
                android.R.attr.color,
                android.R.attr.offset
        };
        /**
         * ColorStateListItem also lists the platform color id at 0. These two constants are equal
         * only because both arrays put color first, and they belong to different arrays.
         */
        public static final int GradientColorItem_android_color = 0;
        /**
         * Index 1 is the last valid position; index 2 would be outside this array.
         */
        public static final int GradientColorItem_android_offset = 1;
    }

    /**
     * View and tag ids forwarded from the app's generated R.id.
     */
    public static final class id {

        /**
         * Each id equals its R.id value, so code using a.id and code using R.id name the same view
         * or tag.
         */
        public static final int action_container = R.id.action_container;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int async = R.id.async;
        public static final int blocking = R.id.blocking;
        public static final int chronometer = R.id.chronometer;
        public static final int forever = R.id.forever;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int info = R.id.info;
        public static final int italic = R.id.italic;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        /**
         * Although it is split over two lines, this is still
         * R.id.notification_main_column_container.
         */
        public static final int notification_main_column_container = R.id
                .notification_main_column_container;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
    }
}
