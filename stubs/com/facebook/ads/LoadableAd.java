// Stand-in for the ad SDK, whose library is not served here (README: stubs/). There is no ad server:
// every load answers no fill unless a test sets AudienceNetworkAds.testFill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * What interstitial and native ads share: a load answers later, on the main looper, with
 * onAdLoaded or onError to the listener of the last load that named one.
 */
public abstract class LoadableAd<L extends AdListener> implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    L listener;
    private boolean loaded;
    /** Counts the loads, so that a shown ad knows when a later load has replaced it. */
    int loads;

    /**
     * Context and placement ID are ignored here, while the real SDK uses the placement ID to pick
     * which ad to request.
     */
    LoadableAd(Context context, String placementId) {
    }

    public LoadConfig<L> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<L> config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        loaded = false;
        loads++;
        final String[] fill = AudienceNetworkAds.testFill;
        post(() -> {
            if (fill == null) {
                if (listener != null) listener.onError(this, AdError.NO_FILL);
                return;
            }
            onFilled(fill);
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A loaded ad never expires here. */
    public boolean isAdInvalidated() {
        return false;
    }

    /** Drops the ad: no callback reaches its listener after this. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    void onFilled(String[] texts) {
    }

    /** Marks the loaded ad as used, so that it can't be shown twice. */
    void consume() {
        loaded = false;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static final class LoadConfig<L> {
        private L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
