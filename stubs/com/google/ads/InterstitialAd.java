// Stand-in for the AdMob ads SDK: no network, shows nothing.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ready = true;
        // Calls onReceiveAd at once, unlike the SDK's asynchronous network load.
        listener.onReceiveAd(this);
    }

    public void stopLoading() {
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
    }
}
