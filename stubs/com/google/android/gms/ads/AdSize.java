/* Stand-in for the AdMob SDK, which is not served here: the banner sizes AdHelper names. */
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}
