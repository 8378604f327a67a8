/*
 * Chooses between an AdMob ad and a Facebook ad for one banner slot and for interstitials, and
 * falls back to the other network when a load fails. setupAdBanner and setupInterstitial build
 * both networks' ad objects and listeners, so they must run before showBanner and
 * showInterstitial, which read those fields. The constructor reads the static flags FIX and
 * ONLY_ADMOB, and a random draw, to decide which network loads first. Load failures in the
 * fallback listeners share one counter, and once it reaches MAXLOAD those listeners start no
 * further fallback loads.
 */
package com.fennoza.hotbikinigirlshd;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.mmmstudio.util.Utils;

public class AdHelper {

    /**
     * Static, so the value chosen by the most recently constructed AdHelper applies to every
     * instance. It decides which network showBanner and setupInterstitial load first.
     */
    private static boolean PRIORITY_ADMOB = true;
    /**
     * When true, the constructor puts Facebook first, and the banner and interstitial setup
     * install Facebook listeners only, which never switch to AdMob on error. It must be set before
     * construction to affect the priority.
     */
    public static boolean FIX = false;
    /**
     * Checked after FIX in the constructor, so it overrides both FIX and the random draw and puts
     * AdMob first.
     */
    public static boolean ONLY_ADMOB = false;
    private com.google.android.gms.ads.AdView mAdViewAdMob;
    private InterstitialAd mInterstitialAdAdmob;
    private com.facebook.ads.AdView adViewFaceBook;
    private com.facebook.ads.InterstitialAd mInterstitialAdFacebook;
    private Context mContext;

    /**
     * Tells showInterstitial which network to try first. The interstitial listeners flip it to
     * whichever network last loaded or is being retried after the other failed.
     */
    private boolean RunningAdmob = true;
    /**
     * Banner and interstitial failure handlers both add to this counter, and it is never reset.
     * For example, 30 banner failures leave room for only 19 more fallbacks of either kind before
     * the 50th failure stops them.
     */
    private int COUNT_LOAD_FAILED = 0;
    private final int MAXLOAD = 50;
    /**
     * Set only by setOnBackPress and never cleared. Once true, closed or dismissed interstitials
     * are not reloaded.
     */
    private boolean onBackPress = false;
    /**
     * The draw runs only while FIX is false. When Utils.randInt(1, 8) returns 5, Facebook goes
     * first; otherwise AdMob does.
     */
    public AdHelper(Context context) {
        mContext = context;
        if (!FIX) {
            if (Utils.randInt(1, 8) == 5) {
                PRIORITY_ADMOB = false;
            } else {
                PRIORITY_ADMOB = true;
            }
        } else {
            PRIORITY_ADMOB = false;
        }

        if (ONLY_ADMOB) {
            PRIORITY_ADMOB = true;
        }

    }

    /**
     * Creates fresh banner views for both networks, picking the ad unit by main, and wires their
     * listeners; nothing loads until showBanner. A view is added to linearlayout only from a
     * listener, once an ad has arrived.
     */
    public void setupAdBanner(final LinearLayout linearlayout, boolean main) {
        mAdViewAdMob = new com.google.android.gms.ads.AdView(mContext);
        mAdViewAdMob.setAdSize(AdSize.SMART_BANNER);
        mAdViewAdMob.setAdUnitId(main ? mContext.getString(R.string.banner_main) : mContext.getString(R.string.banner_view));
        adViewFaceBook = new com.facebook.ads.AdView(mContext, main ? mContext.getString(R.string.fanmain)
                : mContext.getString(R.string.fandetail), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // In FIX mode only the Facebook view gets a listener, and its errors are ignored, so a
        // failed Facebook banner adds nothing to the layout.
        if (FIX) {
            adViewFaceBook.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Calling removeView first stops addView from throwing because the view
                    // already has this parent, for example when a refreshed ad loads again.
                    linearlayout.removeView(adViewFaceBook);
                    linearlayout.addView(adViewFaceBook);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }
            });
        } else {
            mAdViewAdMob.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {

                    // The view is swapped in only when it is not already on screen, so a refresh
                    // of a visible banner leaves the layout alone.
                    if (!mAdViewAdMob.isShown()) {
                        linearlayout.removeView(mAdViewAdMob);
                        linearlayout.removeView(adViewFaceBook);
                        linearlayout.addView(mAdViewAdMob);
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Counts the failure, then hands the slot to Facebook: both views are removed
                    // and the Facebook view is added before its load starts.
                    COUNT_LOAD_FAILED++;
                    if (COUNT_LOAD_FAILED < MAXLOAD) {
                        linearlayout.removeView(adViewFaceBook);
                        linearlayout.removeView(mAdViewAdMob);
                        linearlayout.addView(adViewFaceBook);
                        adViewFaceBook.loadAd();
                    }
                }
            });

            adViewFaceBook.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // Mirrors the AdMob failure path, so repeated failures alternate between the
                    // networks until the shared counter reaches MAXLOAD.
                    COUNT_LOAD_FAILED++;
                    if (COUNT_LOAD_FAILED < MAXLOAD) {
                        linearlayout.removeView(mAdViewAdMob);
                        linearlayout.removeView(adViewFaceBook);
                        linearlayout.addView(mAdViewAdMob);
                        AdRequest adRequest = new AdRequest.Builder()
                                .addTestDevice("85B5A1DDCD318F9ABA8DFD61D49D0B04")
                                .addTestDevice("F4AB0C4B9836ACD97643F2E85C6EB73F")
                                .build();
                        mAdViewAdMob.loadAd(adRequest);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Follows the same swap-in rule as the AdMob listener, so the layout holds at
                    // most one of the two views after a load.
                    if (!adViewFaceBook.isShown()) {
                        linearlayout.removeView(adViewFaceBook);
                        linearlayout.removeView(mAdViewAdMob);
                        linearlayout.addView(adViewFaceBook);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

            });

        }


    }


    /**
     * Requires setupAdBanner first. It starts one load on the network chosen in the constructor,
     * and the listeners take over from there.
     */
    public void showBanner() {
        if (PRIORITY_ADMOB) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("85B5A1DDCD318F9ABA8DFD61D49D0B04")
                    .addTestDevice("F4AB0C4B9836ACD97643F2E85C6EB73F")
                    .build();
            mAdViewAdMob.loadAd(adRequest);
        } else {
            adViewFaceBook.loadAd();
        }
    }

    /**
     * Builds both interstitials and their listeners, then starts one load on the priority network.
     * In FIX mode RunningAdmob is cleared up front, so showInterstitial tries Facebook first.
     */
    public void setupInterstitial() {
        mInterstitialAdAdmob = new InterstitialAd(mContext);
        mInterstitialAdAdmob.setAdUnitId(mContext.getString(R.string.interstitial_ads));
        mInterstitialAdFacebook = new com.facebook.ads.InterstitialAd(mContext, mContext.getString(R.string.faninterstitial));

        if (FIX) {
            RunningAdmob = false;
            mInterstitialAdFacebook.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    RunningAdmob = false;
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Preloads the next interstitial after each dismissal unless setOnBackPress
                    // has been called.
                    if (!onBackPress) {
                        mInterstitialAdFacebook.loadAd();

                    }
                }
            });
        } else {


            mInterstitialAdAdmob.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    if (!onBackPress) {
                        mInterstitialAdAdmob.loadAd(new AdRequest.Builder()
                                .addTestDevice("85B5A1DDCD318F9ABA8DFD61D49D0B04")
                                .addTestDevice("F4AB0C4B9836ACD97643F2E85C6EB73F")
                                .build());
                    }

                }

                @Override
                public void onAdLoaded() {
                    RunningAdmob = true;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // After an AdMob failure, RunningAdmob is cleared so showInterstitial looks at
                    // Facebook first, and Facebook is loaded while the shared counter is under
                    // MAXLOAD.
                    COUNT_LOAD_FAILED++;
                    if (COUNT_LOAD_FAILED < MAXLOAD) {
                        RunningAdmob = false;
                        mInterstitialAdFacebook.loadAd();
                    }
                }
            });

            mInterstitialAdFacebook.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (!onBackPress) {
                        mInterstitialAdFacebook.loadAd();
                    }

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    COUNT_LOAD_FAILED++;
                    if (COUNT_LOAD_FAILED < MAXLOAD) {
                        RunningAdmob = true;
                        mInterstitialAdAdmob.loadAd(new AdRequest.Builder()
                                .addTestDevice("85B5A1DDCD318F9ABA8DFD61D49D0B04")
                                .addTestDevice("F4AB0C4B9836ACD97643F2E85C6EB73F")
                                .build());
                    }

                }

                // A Facebook load clears RunningAdmob and an AdMob load sets it, so the network
                // that loaded last is the one tried first.
                @Override
                public void onAdLoaded(Ad ad) {
                    RunningAdmob = false;

                }

                @Override
                public void onAdClicked(Ad ad) {

                }
            });
        }

        // Only the priority network is loaded here; in the non-FIX listeners the other network is
        // loaded only after a failure.
        if (PRIORITY_ADMOB) {
            mInterstitialAdAdmob.loadAd(new AdRequest.Builder()
                    .addTestDevice("85B5A1DDCD318F9ABA8DFD61D49D0B04")
                    .addTestDevice("F4AB0C4B9836ACD97643F2E85C6EB73F")
                    .build());
        } else {
            mInterstitialAdFacebook.loadAd();
        }
    }

    /**
     * Shows at most one loaded interstitial, trying the network named by RunningAdmob first and
     * the other as fallback. If neither is loaded, or setupInterstitial never ran, nothing
     * happens. Example: with RunningAdmob true, AdMob not loaded and Facebook loaded, the Facebook
     * ad is shown.
     */
    public void showInterstitial() {
        if (RunningAdmob) {
            if (mInterstitialAdAdmob != null) {
                if (mInterstitialAdAdmob.isLoaded()) {
                    mInterstitialAdAdmob.show();
                } else {
                    if (mInterstitialAdFacebook != null && mInterstitialAdFacebook.isAdLoaded())
                        mInterstitialAdFacebook.show();
                }
            } else {
                if (mInterstitialAdFacebook != null) {
                    if (mInterstitialAdFacebook.isAdLoaded())
                        mInterstitialAdFacebook.show();
                    else {
                        if (mInterstitialAdAdmob != null && mInterstitialAdAdmob.isLoaded())
                            mInterstitialAdAdmob.show();
                    }
                }
            }
        } else {
            if (mInterstitialAdFacebook != null) {
                if (mInterstitialAdFacebook.isAdLoaded())
                    mInterstitialAdFacebook.show();
                else {
                    if (mInterstitialAdAdmob != null && mInterstitialAdAdmob.isLoaded())
                        mInterstitialAdAdmob.show();
                }
            } else {
                if (mInterstitialAdAdmob != null) {
                    if (mInterstitialAdAdmob.isLoaded()) {
                        mInterstitialAdAdmob.show();
                    } else {
                        if (mInterstitialAdFacebook != null && mInterstitialAdFacebook.isAdLoaded())
                            mInterstitialAdFacebook.show();
                    }
                }
            }
        }
    }

    /**
     * A one-way switch; no call turns reloading back on.
     */
    public void setOnBackPress() {
        onBackPress = true;
    }

    /**
     * Only the AdMob banner receives resume and pause; the Facebook banner gets no lifecycle calls
     * here.
     */
    public void resume() {
        if (mAdViewAdMob != null)
            mAdViewAdMob.resume();
    }

    public void pause() {
        if (mAdViewAdMob != null)
            mAdViewAdMob.pause();
    }

    /**
     * The null checks let this run even if neither setup method was called.
     */
    public void destroy() {
        if (mAdViewAdMob != null)
            mAdViewAdMob.destroy();

        if (adViewFaceBook != null)
            adViewFaceBook.destroy();
        if (mInterstitialAdFacebook != null)
            mInterstitialAdFacebook.destroy();
    }
}
