// Stand-in for the ad SDK, whose library is not served here (README: stubs/). There is no ad server:
// every load answers no fill unless a test sets AudienceNetworkAds.testFill.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Shows the loaded ad, which closes at once. Displayed and dismissed are posted to the main
     * looper. A load started before they arrive replaces the shown ad, which then reports nothing.
     */
    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        consume();
        final int shownLoad = loads;
        post(() -> {
            if (listener != null && shownLoad == loads) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }
}
