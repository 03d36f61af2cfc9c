// Stand-in for the ad SDK, whose library is not served here (README: stubs/). There is no ad server:
// every load answers no fill unless a test sets AudienceNetworkAds.testFill.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** Where the ad's choices icon would show; empty here, so it takes no room. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Ignores nativeAd and nativeAdLayout, unlike the SDK's view, which shows that ad's
        // choices icon.
        super(context);
    }
}
