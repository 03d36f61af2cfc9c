package android.app.wallpaper;

/**
 * A gap of the test host, not of the app: Robolectric 4.18.1's wallpaper shadow names this
 * Android 16 class, which SDK 35 lacks, so WallpaperManager fails without it.
 */
public final class WallpaperDescription {
}
