// Stand-in for the ad SDK, whose library is not served here (README: stubs/). There is no ad server:
// every load answers no fill unless a test sets AudienceNetworkAds.testFill.
package com.facebook.ads;

/** The callbacks that every kind of ad reports to. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
