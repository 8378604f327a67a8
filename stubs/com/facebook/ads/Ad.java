/* Stand-in for the Audience Network SDK, which is not served here: what a banner or interstitial is. */
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
