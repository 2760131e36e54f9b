// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: no network, no real ad.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
