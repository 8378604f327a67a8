/*
 * Stand-in for the AdMob SDK, which is not served here: no ad service is reached. A load answers
 * later on the main looper, as the real SDK does: loaded, or, while the no-fill switch noFill is
 * on, onAdFailedToLoad. noFill is this network's one switch and is off by default.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** While on, every AdMob load fails with ERROR_CODE_NO_FILL. */
    public static boolean noFill = false;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Posts the answer to a load: onFill, when given, and onAdLoaded; or onAdFailedToLoad. */
    static void answer(final AdListener listener, final Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                } else {
                    if (onFill != null)
                        onFill.run();
                    listener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
