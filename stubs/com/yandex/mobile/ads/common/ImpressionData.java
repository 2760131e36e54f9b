// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: no network, no real ad.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
