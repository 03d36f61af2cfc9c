/*
 * Shows a fullscreen, keep-awake start screen that initialises the ads SDK and loads an
 * interstitial ad and a native ad. Its native ad handling, with loadNativeAd calling bindNativeAd
 * from onAdLoaded, matches the one in Next. Open leads to Next, showing the interstitial first
 * when one is ready; the dismissal callback then starts Next and requests another ad. Close and
 * the back key both show a RateExitDialog instead of leaving. onDestroy frees both ads, which
 * onCreate must have created.
 */
package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Start_Act extends AppCompatActivity {

    /**
     * Created in onCreate; read by Open, by the dismissal callback and by onDestroy.
     */
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private NativeAdLayout adContainer;
    private LinearLayout adLayout;
    private final String logTag = MainAcitivty.class.getSimpleName();

    /**
     * Runs only from onAdLoaded. It inflates native_add_layout into native_ad_container, then puts
     * a fresh options view at index 0 of ad_choices_container after clearing it. It fills the text
     * views from the ad and registers only the title and the call-to-action button as clickable.
     */
    private void bindNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

//        Add the Ad view into the ad container.
        adContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Start_Act.this);
        // Inflate the Ad view.
        adLayout = (LinearLayout) inflater.inflate(R.layout.native_add_layout, adContainer, false);
        // inflate with attachToRoot false returns the inflated LinearLayout itself, so it must be
        // added to the container here.
        adContainer.addView(adLayout);

//        Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Start_Act.this, nativeAd, adContainer);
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
        // INVISIBLE keeps the button's space when the ad lacks a call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

//      Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

//        Register the Title and CTA button to listen for clicks.
           nativeAd.registerViewForInteraction(
                adLayout,nativeAdMedia,nativeAdIcon , clickableViews);

    }
    /**
     * Builds the native ad from the facebook_Native resource and loads it asynchronously; nativeAd
     * is set before the load begins, so the listener's field read finds it.
     */
    private void loadNativeAd() {
        // Create a native ad request with the placement ID from resources
        nativeAd = new NativeAd(Start_Act.this, getResources().getString(R.string.facebook_Native));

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

    /**
     * The public signature taking a View has the form of an XML onClick handler.
     */
    public void Close(View view) {
        new RateExitDialog(Start_Act.this).show();
    }

    /**
     * Opens Next directly when the interstitial is invalidated or not yet loaded. Otherwise it
     * shows the ad, and Next is started from onInterstitialDismissed.
     */
    public void Open(View view) {
        if (interstitialAd.isAdInvalidated() || !interstitialAd.isAdLoaded()) {
            Intent intent = new Intent(Start_Act.this, Next.class);
            startActivity(intent);
        }

        else{
            interstitialAd.show();

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key shows the dialog and does not finish
        // this activity.
        new RateExitDialog(Start_Act.this).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_);
        // Keeps the display awake while this screen is shown.
        getWindow().addFlags(WindowManager. LayoutParams.FLAG_KEEP_SCREEN_ON) ;
        // Passing FLAG_FULLSCREEN as both value and mask sets just that flag and leaves the other
        // window flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The SDK is initialised before any ad object in this activity is created or loaded.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_Intest));
        // The listener goes with this load, so the ad that Open shows reports its dismissal to it.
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
                // Requests a new interstitial before moving on, so Open can show one again after
                // returning here.
                interstitialAd.loadAd();
                Intent intent = new Intent(Start_Act.this, Next.class);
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
        loadNativeAd();


       }

    @Override
    protected void onDestroy() {
        // Releases both ads before the activity is torn down; each call assumes onCreate set the
        // field.
        interstitialAd.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }
    }
