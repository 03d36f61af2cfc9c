/*
 * Home screen activity with five buttons that open the theme-apply, theme-preview, wallpapers,
 * wallpaper-preview and More screens. A Facebook Audience Network interstitial may be shown before
 * each screen opens. onCreate loads one interstitial, and its load listener passes dismissal on to
 * the interstitialAdListener field. A click opens its screen at once when the ad is invalidated or
 * not loaded. Otherwise it stores a listener that reloads the ad and opens the screen on
 * dismissal, then shows the ad. The options menu opens the store listing, and onDestroy destroys
 * the ad.
 */
package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.gallery.AllPreviewsActivity;
import com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.gallery.SetAsWallpaper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainAcitivty extends Activity{
	/**
	 * Each button is bound from layout_main in onCreate and given one click listener there.
	 */
	private Button applyThemeButton, themePreviewButton, wallpapersButton, wallpaperPreviewButton, moreButton;

	/**
	 * Created once in onCreate, shared by all five buttons and destroyed in onDestroy.
	 */
	private InterstitialAd interstitialAd;
	/** The listener of the button that showed the interstitial, told when the ad is dismissed. */
	private InterstitialAdListener interstitialAdListener;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_main);
		// Keeps the display awake and hides the status bar while this screen is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The Audience Network SDK is initialized before any ad object is created.
		AudienceNetworkAds.initialize(this);

		// The placement id comes from the facebook_Intest string resource.
		interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_Intest));
		// The listener goes with the load, so it hands the shown ad's dismissal on to the button's.
		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}
			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Only the buttons call show, and each sets the field just before doing so. The
				// field therefore holds the listener of the button that showed this ad.
				interstitialAdListener.onInterstitialDismissed(ad);
			}

			@Override
			public void onError(Ad ad, AdError adError) {
			}

			@Override
			public void onAdLoaded(Ad ad) {
			}
			@Override
			public void onAdClicked(Ad ad) {
			}
			@Override
			public void onLoggingImpression(Ad ad) {
			}
		}).build());

		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			int index = 0;
			int last = 6;

			@Override
			public void run() {

				if (index == last) {
					index = 0;
				} else{
					index = index+1;
				}
				if (!isDestroyed()) handler.postDelayed( this, 2000 );
			}
		}, 2000 );
		// Any exception from clearing the action bar background is shown in a long toast with its
		// text instead of being thrown.
		try{
			getActionBar().setBackgroundDrawable(null);
		}catch(Exception e){
			Toast.makeText(this, ""+e, Toast.LENGTH_LONG).show();
		}
		// The background colour comes from R.color.actionbar.
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar)));
		applyThemeButton = findViewById(R.id.apply_theme);
		themePreviewButton = findViewById(R.id.theme_preview);
		wallpapersButton = findViewById(R.id.wallpapers);
		wallpaperPreviewButton = findViewById(R.id.wallpaper_preview);
		moreButton = findViewById(R.id.more);
		applyThemeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a usable ad the click opens ThemesApply at once. With one, the screen
				// opens only after the ad is dismissed.
				if (interstitialAd.isAdInvalidated() || !interstitialAd.isAdLoaded()) {
					Intent intent = new Intent(MainAcitivty.this, ThemesApply.class);
					startActivity(intent);
				} else {
					// Replaces any listener stored by an earlier click, so only the latest
					// button's target opens on dismissal.
					interstitialAdListener = new InterstitialAdListener() {
						@Override
						public void onInterstitialDisplayed(Ad ad) {
						}
						@Override
						public void onInterstitialDismissed(Ad ad) {
							// Requests a new ad after this one closes, so later clicks can show
							// one again.
							interstitialAd.loadAd();
							Intent intent = new Intent(MainAcitivty.this, ThemesApply.class);
							startActivity(intent);
						}

						@Override
						public void onError(Ad ad, AdError adError) {
						}

						@Override
						public void onAdLoaded(Ad ad) {
						}
						@Override
						public void onAdClicked(Ad ad) {
						}
						@Override
						public void onLoggingImpression(Ad ad) {
						}
					};
					// The stored listener above is reached through the load listener's dismissal
					// callback.
					interstitialAd.show();
				}
			}
		});
		// Same gate as the apply button, but the target is More.
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (interstitialAd.isAdInvalidated() || !interstitialAd.isAdLoaded()) {
					Intent intent = new Intent(MainAcitivty.this, More.class);
					startActivity(intent);
				} else {
					interstitialAdListener = new InterstitialAdListener() {
						@Override
						public void onInterstitialDisplayed(Ad ad) {
						}
						@Override
						public void onInterstitialDismissed(Ad ad) {
							interstitialAd.loadAd();
							Intent intent = new Intent(MainAcitivty.this, More.class);
							startActivity(intent);
						}

						@Override
						public void onError(Ad ad, AdError adError) {

						}

						@Override
						public void onAdLoaded(Ad ad) {

						}

						@Override
						public void onAdClicked(Ad ad) {

						}

						@Override
						public void onLoggingImpression(Ad ad) {

						}
					};
					interstitialAd.show();
				}

			}
		});
		// Opens AllPreviewsActivity with a "check" extra of 1. The wallpaper preview button opens
		// the same activity with 2.
		themePreviewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (interstitialAd.isAdInvalidated() || !interstitialAd.isAdLoaded()) {
					Intent intent = new Intent(MainAcitivty.this, AllPreviewsActivity.class);
					intent.putExtra("check", 1);
					startActivity(intent);
				} else {
					interstitialAdListener = new InterstitialAdListener() {
						@Override
						public void onInterstitialDisplayed(Ad ad) {
						}
						@Override
						public void onInterstitialDismissed(Ad ad) {
							interstitialAd.loadAd();
							Intent intent = new Intent(MainAcitivty.this, AllPreviewsActivity.class);
							intent.putExtra("check", 1);
							startActivity(intent);
						}

						@Override
						public void onError(Ad ad, AdError adError) {
						}

						@Override
						public void onAdLoaded(Ad ad) {
						}
						@Override
						public void onAdClicked(Ad ad) {
						}
						@Override
						public void onLoggingImpression(Ad ad) {
						}
					};
					interstitialAd.show();
				}
			}
		});
		// Same gate, with SetAsWallpaper as the target and no extras.
		wallpapersButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (interstitialAd.isAdInvalidated() || !interstitialAd.isAdLoaded()) {
					Intent intent = new Intent(MainAcitivty.this, SetAsWallpaper.class);
					startActivity(intent);
				} else {
					interstitialAdListener = new InterstitialAdListener() {
						@Override
						public void onInterstitialDisplayed(Ad ad) {
						}
						@Override
						public void onInterstitialDismissed(Ad ad) {
							interstitialAd.loadAd();
							Intent intent = new Intent(MainAcitivty.this, SetAsWallpaper.class);
							startActivity(intent);
						}

						@Override
						public void onError(Ad ad, AdError adError) {
						}

						@Override
						public void onAdLoaded(Ad ad) {
						}
						@Override
						public void onAdClicked(Ad ad) {
						}
						@Override
						public void onLoggingImpression(Ad ad) {
						}
					};
					interstitialAd.show();
				}
			}
		});
		// Same gate, with AllPreviewsActivity and a "check" extra of 2 as the target.
		wallpaperPreviewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (interstitialAd.isAdInvalidated() || !interstitialAd.isAdLoaded()) {
					Intent intent = new Intent(MainAcitivty.this, AllPreviewsActivity.class);
					intent.putExtra("check", 2);
					startActivity(intent);
				} else {
					interstitialAdListener = new InterstitialAdListener() {
						@Override
						public void onInterstitialDisplayed(Ad ad) {
						}
						@Override
						public void onInterstitialDismissed(Ad ad) {
							interstitialAd.loadAd();
							Intent intent = new Intent(MainAcitivty.this, AllPreviewsActivity.class);
							intent.putExtra("check", 2);
							startActivity(intent);
						}

						@Override
						public void onError(Ad ad, AdError adError) {
						}

						@Override
						public void onAdLoaded(Ad ad) {
						}
						@Override
						public void onAdClicked(Ad ad) {
						}
						@Override
						public void onLoggingImpression(Ad ad) {
						}
					};
					interstitialAd.show();
				}
			}
		});
	}
	/**
	 * Inflates main_menu and returns true so the menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// like_btn opens the store listing through RateExitDialog. Any other item goes to the
		// default handling.
		if (item.getItemId() == R.id.like_btn) {
			RateExitDialog.openStoreListing(this);
			return true;
		} else{
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		// Releases the interstitial before the activity is torn down.
		interstitialAd.destroy();
		super.onDestroy();
	}
}
