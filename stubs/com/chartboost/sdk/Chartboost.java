/* Stand-in for the Chartboost SDK, which is not rebuilt here: every call does nothing. */
package com.chartboost.sdk;

import android.app.Activity;

public final class Chartboost {

	private static final Chartboost shared = new Chartboost();

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
	}

	public void cacheInterstitial() {
	}

	public void onStart(Activity activity) {
	}

	public void startSession() {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	/**
	 * Shows nothing, unlike the Chartboost SDK, which displays an interstitial.
	 */
	public void showInterstitial() {
	}
}
