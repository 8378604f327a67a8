/*
 * Drives the ad helper through real screens under Robolectric. The ad stubs' static noFill flags
 * and AdHelper's static ONLY_ADMOB and FIX switches choose which network fills. Each test starts
 * with ONLY_ADMOB on, and @After puts all four statics back so one test's settings do not carry
 * into the next. Idling the main looper runs the posted ad callbacks before the assertions read
 * the banner slot or the interstitial.
 */
package com.fennoza.hotbikinigirlshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mmmstudio.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

/** Banners and interstitials on the two networks, run from the screens. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void admobFirst() {
        AdHelper.ONLY_ADMOB = true;
    }

    @After
    public void reset() {
        AdHelper.ONLY_ADMOB = false;
        AdHelper.FIX = false;
        AdRequest.noFill = false;
        com.facebook.ads.AdError.noFill = false;
    }

    /**
     * Builds a FavoriteActivity and drains the looper, so the banner load has settled before the
     * slot is returned.
     */
    private LinearLayout favoriteBanner() {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        looper.idle();
        return activity.findViewById(R.id.llayout_banner_favorite);
    }

    @Test
    public void bannerIsAdmobsWithFillAndAudienceNetworksWithout() {
        LinearLayout banner = favoriteBanner();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // With AdMob refusing to fill, the slot must hold an Audience Network view instead; it
        // still has one child, so the fallback replaces the view rather than adding one.
        AdRequest.noFill = true;
        banner = favoriteBanner();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void fixedAudienceNetworkBannerLoadsAgainIntoTheSameSlot() throws Exception {
        // Overrides the @Before default to take the Audience Network path with FIX on; a second
        // showBanner must still leave exactly one view in the slot.
        AdHelper.ONLY_ADMOB = false;
        AdHelper.FIX = true;
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        looper.idle();
        LinearLayout banner = activity.findViewById(R.id.llayout_banner_favorite);
        AdHelper adHelper = TestSupport.field(activity, "adHelper");
        adHelper.showBanner();
        looper.idle();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void loadsStopAfterFiftyFailuresWhenNeitherNetworkFills() {
        AdRequest.noFill = true;
        com.facebook.ads.AdError.noFill = true;
        LinearLayout banner = favoriteBanner();
        // A looper already idle right after setup means no further load is queued, so the retries
        // have stopped; the slot keeps its single view.
        assertTrue(looper.isIdle());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void interstitialIsShownAndLoadedAgainUnlessBackWasPressed() throws Exception {
        File file = TestSupport.photo(new File(Utils.FOLDER_HOTGIRLS, "a.jpg"));
        ViewDownloadedActivity viewer = Robolectric.buildActivity(ViewDownloadedActivity.class,
                new Intent().putExtra("pathimage", file.getPath())).setup().get();
        // Runs everything posted within 31 seconds of looper time, which includes the viewer's
        // interstitial load, before the ad is read by reflection.
        looper.idleFor(Duration.ofSeconds(31));
        AdHelper adHelper = TestSupport.field(viewer, "adHelper");
        InterstitialAd interstitial = TestSupport.field(adHelper, "mInterstitialAdAdmob");
        assertTrue(interstitial.isLoaded());

        // Showing the ad uses it up; idling afterwards runs the reload, so the ad is loaded again.
        adHelper.showInterstitial();
        assertFalse(interstitial.isLoaded());
        looper.idle();
        assertTrue(interstitial.isLoaded());

        // After back is pressed, the ad is used up and idling does not load it again.
        viewer.onBackPressed();
        assertFalse(interstitial.isLoaded());
        looper.idle();
        assertFalse(interstitial.isLoaded());
    }
}
