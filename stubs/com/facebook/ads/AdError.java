/*
 * Stand-in for the Audience Network SDK, which is not served here: no ad service is reached. A
 * load answers later on the main looper, as the real SDK does: onAdLoaded, or, while the no-fill
 * switch noFill is on, onError with NO_FILL. noFill is this network's one switch and is off by
 * default.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    /** While on, every Audience Network load fails with NO_FILL. */
    public static boolean noFill = false;
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }

    /** Posts the answer to a load of ad: onFill, when given, and onAdLoaded; or onError. */
    static void answer(final Ad ad, final AdListener listener, final Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(ad, NO_FILL);
                } else {
                    if (onFill != null)
                        onFill.run();
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
