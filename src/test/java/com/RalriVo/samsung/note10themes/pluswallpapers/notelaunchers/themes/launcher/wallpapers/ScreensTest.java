/*
 * Drives the app's screens under Robolectric: it starts activities, clicks their views, and reads
 * the next started intent from the activity shadow to check where each button leads. Ads come from
 * the stub SDK, where AudienceNetworkAds.testFill chooses between no fill and a filled ad; noFill
 * clears it after every test so no fill carries over to the next one. Posted ad callbacks arrive
 * only when idle runs the main looper, so several tests click, find nothing started, run idle, and
 * then find the next screen.
 */
package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.gallery.AllPreviewsActivity;
import com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.gallery.SetAsWallpaper;
import com.facebook.ads.AudienceNetworkAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Read from the test application, so the expected store links follow the built package name,
     * as openStoreListing's do.
     */
    private static final String PACKAGE = RuntimeEnvironment.getApplication().getPackageName();
    private static final String STORE_PAGE = "market://details?id=" + PACKAGE;
    private static final String WEB_STORE_PAGE = "http://play.google.com/store/apps/details?id=" + PACKAGE;

    @After
    public void noFill() {
        AudienceNetworkAds.testFill = null;
    }

    static <T extends Activity> T start(Class<T> activityClass) {
        // setup runs the activity through create, start and resume and makes its window visible,
        // so views can be found and clicked.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    static void idle() {
        // Runs every task already due on the paused main looper; ad callbacks that the stub posts
        // wait until this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is the string resource's. */
    static View withText(Activity activity, int stringId) {
        // Matches by visible text, so a screen that shows the string twice, or not at all, fails
        // the size check.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(stringId),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next one,
        // and null once none is left; the assertNull checks rely on this.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), nextStarted(from).getComponent().getClassName());
    }

    private static void assertViews(Activity from, String uri) {
        Intent intent = nextStarted(from);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void launcherOpensStartWhoseOpenGoesToNextWithoutAnAd() {
        // The manifest's launcher entry must resolve to Start_Act.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        assertEquals(Start_Act.class.getName(), launch.getComponent().getClassName());
        Start_Act start = start(Start_Act.class, launch);
        idle();
        // With testFill null the stub answers no fill, so no native ad view is added to the
        // container.
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.native_ad_container)).getChildCount());
        withText(start, R.string.open).performClick();
        assertOpens(start, Next.class);
    }

    @Test
    public void closeOffersRateAndBackOffersExitWhichFinishesStart() {
        Start_Act start = start(Start_Act.class);
        withText(start, R.string.close).performClick();
        AlertDialog closeDialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog gives the most recently created dialog, which is how the back press
        // below is seen to build a new instance.
        assertTrue(closeDialog instanceof RateExitDialog && closeDialog.isShowing());
        closeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertViews(start, STORE_PAGE);

        start.onBackPressed();
        AlertDialog backDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(backDialog instanceof RateExitDialog && backDialog != closeDialog && backDialog.isShowing());
        // Exit finishes Start itself, and isFinishing is true as soon as finish has been called.
        backDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void nextButtonOpensHome() {
        Next next = start(Next.class);
        next.findViewById(R.id.next).performClick();
        assertOpens(next, MainAcitivty.class);
    }

    @Test
    public void homeButtonsOpenTheirScreensAndLeaveNoTaskOnceDestroyed() {
        ActivityController<MainAcitivty> home = Robolectric.buildActivity(MainAcitivty.class).setup();
        assertHomeButtonsOpenTheirScreens(home.get(), false);
        home.destroy();
        // Four seconds of looper time let any delayed task run; a next scheduled time of zero then
        // means nothing is left queued after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    private static void assertHomeButtonsOpenTheirScreens(MainAcitivty home, boolean withAd) {
        int[] buttons = {R.id.apply_theme, R.id.theme_preview, R.id.wallpapers, R.id.wallpaper_preview, R.id.more};
        Class<?>[] screens = {ThemesApply.class, AllPreviewsActivity.class, SetAsWallpaper.class, AllPreviewsActivity.class, More.class};
        // The expected check extra for each button: 1 for theme previews, 2 for wallpaper
        // previews, and 0, the default given to getIntExtra, where no extra is sent.
        int[] checks = {0, 1, 0, 2, 0};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // With an ad, the click only shows the interstitial; the stub posts its dismissal, so
            // the screen starts only after idle runs.
            if (withAd) {
                assertNull(nextStarted(home));
                idle();
            }
            Intent intent = nextStarted(home);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(checks[i], intent.getIntExtra("check", 0));
            // Each button must start exactly one screen.
            assertNull(nextStarted(home));
        }
    }

    @Test
    public void likeOpensStorePageOrWebPageWithoutAStoreApp() {
        MainAcitivty home = start(MainAcitivty.class);
        shadowOf(home).clickMenuItem(R.id.like_btn);
        assertViews(home, STORE_PAGE);

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_STORE_PAGE)), browser);
        shadowOf(home).clickMenuItem(R.id.like_btn);
        assertViews(home, WEB_STORE_PAGE);
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        More more = start(More.class);
        withText(more, R.string.more_apps).performClick();
        assertViews(more, "https://play.google.com/store/apps/developer?id=RalriVo");
    }

    @Test
    public void filledNativeAdIsShownOnStartNextAndMore() {
        // Five texts in testFill's order; the title view is expected to show the first one and the
        // call to action the fourth.
        AudienceNetworkAds.testFill = new String[] {"Ad title", "Ad body", "Ad social", "Install", "Sponsored"};
        for (Class<? extends Activity> screen : Arrays.asList(Start_Act.class, Next.class, More.class)) {
            Activity activity = start(screen);
            idle();
            ViewGroup container = activity.findViewById(R.id.native_ad_container);
            assertEquals(1, container.getChildCount());
            assertEquals("Ad title", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
            TextView callToAction = container.findViewById(R.id.native_ad_call_to_action);
            assertEquals("Install", callToAction.getText().toString());
            assertEquals(View.VISIBLE, callToAction.getVisibility());
        }
    }

    @Test
    public void readyInterstitialIsShownAndTheNextScreenOpensOnlyOnDismissal() {
        AudienceNetworkAds.testFill = new String[] {"Ad title", "Ad body", "Ad social", "Install", "Sponsored"};
        Start_Act start = start(Start_Act.class);
        idle();
        withText(start, R.string.open).performClick();
        // A filled interstitial delays navigation: nothing starts until idle runs the posted
        // dismissal.
        assertNull(nextStarted(start));
        idle();
        assertOpens(start, Next.class);

        Next next = start(Next.class);
        // Idled before the click so that this screen's ad load has answered and the interstitial
        // is ready.
        idle();
        next.findViewById(R.id.next).performClick();
        assertNull(nextStarted(next));
        idle();
        assertOpens(next, MainAcitivty.class);

        MainAcitivty home = start(MainAcitivty.class);
        idle();
        assertHomeButtonsOpenTheirScreens(home, true);
    }
}
