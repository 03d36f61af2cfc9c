/*
 * Shows a screen with a next button, a native ad and an interstitial ad, and leads on to
 * MainAcitivty. onCreate starts loading both ads, and each result arrives later through its
 * listener. When the native ad loads, bindNativeAd inflates a layout into the container and fills
 * it from the ad's metadata. The button goes straight to MainAcitivty while the interstitial is
 * not ready; otherwise it shows the interstitial, and the dismissal callback does the navigation.
 * onDestroy releases both ads, so both fields must already have been set by onCreate.
 */
package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Next extends AppCompatActivity {
    /**
     * Created once in onCreate and shared by the click listener, the dismissal callback and
     * onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in loadNativeAd; the listener reads this field rather than a local, so it binds
     * whatever instance the field holds when the load finishes.
     */
    private NativeAd nativeAd;
    Button nextButton;
    private NativeAdLayout adContainer;
    private LinearLayout adLayout;

    private final String logTag = MainAcitivty.class.getSimpleName();

    /**
     * Called only from the native listener's onAdLoaded, so the ad's text and media are available
     * here. It builds the ad view, puts the options view first in its container, copies the ad's
     * strings into the text views, and then registers the views for interaction.
     */
    private void bindNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

//        Add the Ad view into the ad container.
        adContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Next.this);
        // Inflate the Ad view.
        adLayout = (LinearLayout) inflater.inflate(R.layout.native_add_layout, adContainer, false);
        // Because attachToRoot was false, inflate returned the inflated LinearLayout itself (which
        // the cast above needs), so it has to be added to the container explicitly.
        adContainer.addView(adLayout);

//        Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Next.this, nativeAd, adContainer);
        // Clearing first keeps a single options view in this container, even if this method runs
        // more than once.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

//         Create native UI using the ad metadata.
        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

//         Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

//      Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        // Only the title and the call-to-action button go in the click list; media and icon views
        // are passed separately to registerViewForInteraction.
        clickableViews.add(nativeAdCallToAction);

//        Register the Title and CTA button to listen for clicks.
           nativeAd.registerViewForInteraction(
                adLayout,nativeAdMedia,nativeAdIcon , clickableViews);

    }
    /**
     * Creates the native ad from the facebook_Native string resource and starts an asynchronous
     * load, with the listener attached through the load config.
     */
    private void loadNativeAd() {
        // Create a native ad request with the placement ID from resources
        nativeAd = new NativeAd(Next.this, getResources().getString(R.string.facebook_Native));

//         Listener for native ad events
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Binding happens before the log line, so the ad is on screen by the time the
                // message is written.
                bindNativeAd(nativeAd);
                Log.d(logTag, "Native ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(logTag, "Native ad impression logged!");
            }
        };

//         Load ads into Native Ad Container.
 nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);
        nextButton=findViewById(R.id.next);
        // The placement ID comes from the facebook_Intest string resource.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_Intest));
        // The listener goes with this load, so the ad that the button shows reports its dismissal
        // to it.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            } @Override
            public void onAdLoaded(Ad ad) {

            }
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests another interstitial before leaving, so that a later click on this
                // screen can show an ad again.
                interstitialAd.loadAd();
                Intent intent = new Intent(Next.this, MainAcitivty.class);
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // The native ad loads independently of the interstitial; neither load waits for the other.
        loadNativeAd();
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is skipped when the ad is invalidated or not yet loaded, for
                // example after an onError or when the button is pressed before onAdLoaded. In
                // that case the click goes to MainAcitivty at once.
                if (interstitialAd.isAdInvalidated() || !interstitialAd.isAdLoaded()) {
                    Intent intent = new Intent(Next.this, MainAcitivty.class);
                    startActivity(intent);
                }

                else{
                    // Shown ads navigate only from onInterstitialDismissed, so nothing is started
                    // here.
                    interstitialAd.show();

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Both ads are released before super.onDestroy.
        interstitialAd.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }
}
