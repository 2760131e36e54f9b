// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: no network, no real ad.
// A load succeeds on the main looper's next turn; show() of a loaded ad plays it through to its
// dismissal, logging under "YandexMobileAds" where a real ad would be seen.
// After destroy() it neither loads nor shows.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAd {
    private InterstitialAdEventListener listener;
    private boolean loaded, destroyed;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            Log.d("YandexMobileAds", "interstitial loaded");
            listener.onAdLoaded();
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.d("YandexMobileAds", "interstitial shown");
            listener.onAdShown();
            listener.onAdDismissed();
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
