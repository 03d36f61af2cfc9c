/*
 * Holds the store developer id; ScreensTest expects the More screen's developer link to end in
 * this same value.
 */
package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers;

public class Constants {
    public static class PlayStore {
        /** The developer's store id, as the app's package name gives it. */
        public static final String developerId = "RalriVo";
    }
}
