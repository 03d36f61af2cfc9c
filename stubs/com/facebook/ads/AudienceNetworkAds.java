// Stand-in for the ad SDK, whose library is not served here (README: stubs/). There is no ad server:
// every load answers no fill unless a test sets AudienceNetworkAds.testFill.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    /**
     * Set only by tests: the texts that every load then fills with, in the order advertiser name,
     * body, social context, call to action, sponsored label. Null, the default, answers every load
     * with no fill.
     */
    public static String[] testFill;

    private AudienceNetworkAds() {
    }

    /** Nothing to set up: there is no ad server to reach. */
    public static void initialize(Context context) {
    }
}
