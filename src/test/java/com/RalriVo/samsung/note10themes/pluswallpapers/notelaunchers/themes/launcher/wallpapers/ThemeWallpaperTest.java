/*
 * Follows each home button into the screen it opens and checks what that screen does with the
 * wallpapers. Apply sets the theme wallpaper, the two preview buttons list the expected drawables,
 * and a tap in the wallpaper list sets only the tapped one. It borrows start, nextStarted and
 * withText from ScreensTest and reads its results from WallpaperManager and Robolectric's Toast
 * shadow.
 */
package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers;

import static com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.ScreensTest.nextStarted;
import static com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.ScreensTest.start;
import static com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.ScreensTest.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.ViewGroup;

import com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.gallery.AllPreviewsActivity;
import com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.gallery.SetAsWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeWallpaperTest {
    /**
     * The application's WallpaperManager, whose resource wallpaper the tests query after
     * setResource.
     */
    private final WallpaperManager wallpaperManager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());

    /** Presses a home button and starts the screen that it opens. */
    private static <T extends Activity> T openFromHome(int buttonId, Class<T> screen) {
        MainAcitivty home = start(MainAcitivty.class);
        home.findViewById(buttonId).performClick();
        // The started intent, extras included, builds the screen, so AllPreviewsActivity gets the
        // same check value it would get in the app.
        return start(screen, nextStarted(home));
    }

    private static int[] shownImages(Activity activity) {
        ViewGroup column = activity.findViewById(R.id.images);
        int[] images = new int[column.getChildCount()];
        for (int i = 0; i < images.length; i++) {
            // Reads back the drawable id that showImages stored as each view's tag, in column
            // order.
            images[i] = (Integer) column.getChildAt(i).getTag();
        }
        return images;
    }

    @Test
    public void applyThemeSetsTheThemesWallpaper() {
        ThemesApply themesApply = openFromHome(R.id.apply_theme, ThemesApply.class);
        withText(themesApply, R.string.apply).performClick();
        assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.theme_wallpaper));
        // The latest toast must carry the success text, which shows that setResource raised no
        // IOException.
        assertEquals(themesApply.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewsShowThemePreviewsOrWallpapers() {
        // The expected arrays assume that the resource arrays list exactly these drawables in this
        // order.
        assertArrayEquals(new int[] {R.drawable.theme_preview_1, R.drawable.theme_preview_2},
                shownImages(openFromHome(R.id.theme_preview, AllPreviewsActivity.class)));
        assertArrayEquals(new int[] {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3},
                shownImages(openFromHome(R.id.wallpaper_preview, AllPreviewsActivity.class)));
    }

    @Test
    public void tappingASecondWallpaperSetsExactlyThatOne() {
        SetAsWallpaper setAsWallpaper = openFromHome(R.id.wallpapers, SetAsWallpaper.class);
        ((ViewGroup) setAsWallpaper.findViewById(R.id.images)).getChildAt(1).performClick();
        assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.wallpaper_2));
        // Checking the other two shows that the tapped view's own tag was used, not the first or
        // the last image.
        assertFalse(wallpaperManager.hasResourceWallpaper(R.drawable.wallpaper_1));
        assertFalse(wallpaperManager.hasResourceWallpaper(R.drawable.wallpaper_3));
        assertEquals(setAsWallpaper.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
    }
}
