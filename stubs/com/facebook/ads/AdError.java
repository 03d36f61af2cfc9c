// Stand-in for the ad SDK, whose library is not served here (README: stubs/). There is no ad server:
// every load answers no fill unless a test sets AudienceNetworkAds.testFill.
package com.facebook.ads;

/** Why a load failed. */
public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    /**
     * Holds only a message, unlike the SDK's AdError, which also has getErrorCode.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
