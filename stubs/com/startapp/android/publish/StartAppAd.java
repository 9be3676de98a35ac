// Stand-in for the StartApp ads SDK: every call does nothing.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void init(Context context, String devId, String appId) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public static void showSlider(Activity activity) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Shows no exit ad, unlike StartApp's onBackPressed.
     */
    public void onBackPressed() {
    }

    public void showAd() {
    }

    public void loadAd() {
    }
}
