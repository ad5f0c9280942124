package android.app.wallpaper;

/**
 * Host fix, test side only: an empty stand-in for an API 36 class. Robolectric 4.18.1's
 * ShadowWallpaperManager names it, and SDK 35's android-all lacks it, so attaching a wallpaper
 * engine would fail with NoClassDefFoundError without it.
 */
public class WallpaperDescription {
}
