/* Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: it serves no ad. */
package com.google.android.gms.ads;

/** Never called back, since no ad loads. */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
