/*
 * Main menu screen: buttons open the bookmarks, the settings, SurahActivity from position "0", a
 * store search, or a share chooser. An AdMob banner fills the top layout, and Chartboost is set up
 * in onCreate with an interstitial cached ahead of time. onStart, onStop and onDestroy forward to
 * Chartboost, and each return from SurahActivity under request AD_ON_FINISH shows the cached
 * interstitial. Back ends the whole process, and the ExchangerListener callbacks do nothing.
 */
package com.solvira.hajj.recitation.urdu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.metaps.ExchangerListener;
import com.solvira.hajj.recitation.urdu.util.MyConstants;

public class DashboardActivity extends Activity implements OnClickListener ,ExchangerListener{

	private Button btnMore, btnLink, btnPlay, btnSettings, btnBookMark;
	private InterstitialAd adMobInterstitial;
	private Intent intent;

	private RelativeLayout adViewAdMobBannerLayout;
	private AdView adViewAdMobBanner;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dashboard);

		adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setAdSize(AdSize.BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.admob_publisher_id));

		adViewAdMobBannerLayout = (RelativeLayout) findViewById(R.id.lay_admob_banner);
		adViewAdMobBannerLayout.addView(adViewAdMobBanner);

		AdRequest adMobAdRequest = new AdRequest.Builder().build();
		adViewAdMobBanner.loadAd(adMobAdRequest);
		

		// cb must be assigned here, because onStart uses it right after onCreate.
		cb = Chartboost.sharedChartboost();
		String appId = getResources().getString(R.string.chartboost_app_id);
		String appSignature = getResources().getString(R.string.chartboost_app_signature);
		cb.onCreate(this, appId, appSignature, null);
		// Caching in advance lets onActivityResult show the interstitial without waiting for a
		// load.
		cb.cacheInterstitial();
		
		
		btnMore = (Button) findViewById(R.id.btn_more);
		btnMore.setOnClickListener(this);

		btnLink = (Button) findViewById(R.id.btn_link);
		btnLink.setOnClickListener(this);

		btnPlay = (Button) findViewById(R.id.btn_play);
		btnPlay.setOnClickListener(this);

		btnSettings = (Button) findViewById(R.id.btn_settings);
		btnSettings.setOnClickListener(this);

		btnBookMark = (Button) findViewById(R.id.btn_bookmark);
		btnBookMark.setOnClickListener(this);

	}
	
	public void admob_interstial() {
		final PublisherInterstitialAd adMobInterstitial = new PublisherInterstitialAd(DashboardActivity.this);
		adMobInterstitial.setAdUnitId(getString(R.string.admob_publisher_id));
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

		// Begin loading your interstitial.
		adMobInterstitial.loadAd(adRequest);

		// Set the ad listener to show interstitial when it is loaded.
		adMobInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (adMobInterstitial.isLoaded()) {
					adMobInterstitial.show();

				}
			}

		});

	}

	
	
	private Chartboost cb;
	@Override
	protected void onStart() {
		super.onStart();
		cb.onStart(this);
		// A Chartboost session starts each time the activity becomes visible, not just on first
		// launch.
		cb.startSession();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		cb.onStop(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cb.onDestroy(this);
	}
	
	@Override
	public void onBackPressed() {
		// Ends the whole process rather than only finishing this activity.
		System.exit(0);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_more:

			Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Sample Studio\""));
			startActivity(goToMarket);
			break;

		case R.id.btn_bookmark: {
			intent = new Intent(DashboardActivity.this, BookMarksActivity.class);
			// NO_HISTORY keeps the bookmarks screen off the back stack once the user leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);
		}
			break;
		case R.id.btn_settings:
			intent = new Intent(DashboardActivity.this, SettingsActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_link:
			showShareOptions();

			break;
		case R.id.btn_play:
			intent = new Intent(DashboardActivity.this, SurahActivity.class);
			// "0" is a string, to match the ayah index strings that BookMarksActivity sends under
			// the same key.
			intent.putExtra("curr_position", "0");
			// AD_ON_FINISH makes onActivityResult show the Chartboost interstitial when
			// SurahActivity returns.
			startActivityForResult(intent, MyConstants.AD_ON_FINISH);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// data may be null, for example when the started activity finishes without setting a
		// result intent; string concatenation then prints "null".
		System.out.println("Data come from: " + data);
		super.onActivityResult(requestCode, resultCode, data);
			// Request GAME_EXIT with RESULT_OK ends the app. Request AD_ON_FINISH covers every return
			// from SurahActivity, whatever its result.
			if (requestCode == MyConstants.GAME_EXIT) {
				if (resultCode == Activity.RESULT_OK) {
					finish();
					System.exit(0);
				}
			}
			else if (requestCode == MyConstants.AD_ON_FINISH) {
				 // Shows the interstitial cached in onCreate.
				 cb.showInterstitial();
			}
	}

	@Override
	public void onDismiss(Activity activity, int type) {
		
		
	}

	@Override
	public void onShow(Activity activity) {
		
		
	}

	@Override
	public boolean onShowNotPossible(Activity arg0, int arg1) {
		return false;
	}

	@Override
	public void onStartWaiting(Activity arg0) {
		
	}

	
	 private void showShareOptions() {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "https://play.google.com/store/apps/details?id=com.solvira.hajj.recitation.urdu";
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			// The chooser lists every app that accepts plain text, titled "Share via".
			startActivity(Intent.createChooser(sharingIntent, "Share via"));

		}
}
