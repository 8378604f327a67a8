/* Stand-in for the Audience Network SDK, which is not served here: the callbacks of a load. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
