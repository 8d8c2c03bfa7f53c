/*
 * Robolectric tests of ad loading in both activities. Each banner must load exactly once, at its
 * container's width in dp. Back must show and use up the interstitial waiting in that activity's
 * slot. The last test forces SDK_INT to 29 to check the fallback to the screen width when the
 * container has not been measured.
 */
package com.mirorex.ceritalucujamannow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ads.BannerView;
import fullscreen.FullScreenCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static void assertBannerLoadedOnce(BannerView banner, int containerWidth) {
        assertEquals(1, banner.getLoadCount());
        assertEquals("YOUR_AD_UNIT_ID", banner.getAdUnitId());
        // The int cast truncates: a 1080 px container at density 2.625 gives 411.43, so 411 dp.
        assertEquals((int) (containerWidth / banner.getResources().getDisplayMetrics().density), banner.getAdSize().widthDp);
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void mainScreenLoadsItsBannerOnceAndShowsItsInterstitialOnBack() {
        MainActivity activity = AppDriver.start().get();
        assertNotNull(FullScreenCallback.primaryAd);
        // Forces another layout pass; a load count still at 1 afterwards shows that repeated
        // layouts don't reload.
        activity.adContainer.requestLayout();
        AppDriver.idle();
        assertBannerLoadedOnce(activity.adView, activity.adContainer.getWidth());
        activity.onBackPressed();
        // Showing the ad empties the slot, so a second back press finds nothing to show.
        assertNull(FullScreenCallback.primaryAd);
    }

    @Test
    public void readingScreenLoadsItsBannerOnceAndShowsItsInterstitialOnBack() {
        MainActivity activity = AppDriver.start().get();
        AppDriver.row(activity, 0).performClick();
        TampilActivity story = AppDriver.follow(TampilActivity.class).get();
        assertNotNull(FullScreenCallback.secondaryAd);
        assertBannerLoadedOnce(story.adView, story.adContainer.getWidth());
        story.onBackPressed();
        assertNull(FullScreenCallback.secondaryAd);
        assertTrue(story.isFinishing());
    }

    @Test
    public void belowApi30AnUnmeasuredContainerTakesTheScreenWidth() {
        // Only create, with no layout, so the container is still 0 wide when the listener is fired
        // by hand.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(0, activity.adContainer.getWidth());
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            activity.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        } finally {
            // Restored in finally so a failing dispatch can't leave the faked level for later
            // tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(1, activity.adView.getLoadCount());
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels
                / activity.getResources().getDisplayMetrics().density), activity.adView.getAdSize().widthDp);
    }
}
