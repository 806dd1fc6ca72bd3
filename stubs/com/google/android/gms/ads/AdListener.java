// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the listener that the
// stand-in ad views and interstitials call back.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
