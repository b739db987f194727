/*
 * Requests a fresh interstitial ad each time the splash screen's current one is closed, so
 * interstitialAd is loading a new ad.
 */
package com.Valrolio.contactsmanager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class SplashAdListener extends AdListener {
    private final Splash activity;

    SplashAdListener(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
