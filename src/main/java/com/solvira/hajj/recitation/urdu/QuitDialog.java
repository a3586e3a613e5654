/*
 * Activity styled as a quit dialog: the rate button opens this app's store page, and the
 * already-rated button returns RESULT_OK and finishes, which is the result
 * DashboardActivity.onActivityResult treats as an exit under request GAME_EXIT. The image rotates
 * through five icons every two seconds, and tapping it opens the store page for the package at the
 * same index. The packages and imageArray arrays are parallel and share the index i, which the
 * timer advances and onClick reads.
 */
package com.solvira.hajj.recitation.urdu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

public class QuitDialog extends Activity implements OnClickListener {

	Context mCtx;

	Uri uri;
	private String packages[] = { "com.solvira.muhammad.recitation.urdu", "com.solvira.yusuf.Recitation.Urdu", "com.solvira.mariyam.recitation.urdu",
			"com.solvira.Sajdah.Recitation.mp3", "com.prayertime.DuaAzkar.Recitation" };
	/**
	 * Shared index: the Runnable advances it and onClick uses it to choose the package that
	 * matches the icon on screen.
	 */
	private int i = 0;

	/**
	 * Same length and order as packages, so imageArray[i] and packages[i] describe the same entry.
	 */
	int imageArray[] = { R.drawable.ad_icon1, R.drawable.ad_icon2, R.drawable.ad_icon3, R.drawable.ad_icon4, R.drawable.ad_icon5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_quit);
		Button rateit = (Button) findViewById(R.id.btn_rate);
		Button alreadyRated = (Button) findViewById(R.id.btn_already_rated);
		final ImageView dialog_img_change = (ImageView) findViewById(R.id.dialog_image);

		rateit.setOnClickListener(this);
		alreadyRated.setOnClickListener(this);
		dialog_img_change.setOnClickListener(this);

		// Cycle through the promoted app icons
		final Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				i++;
				// Wraps at the end; with five icons, i runs 1, 2, 3, 4, 0, 1 and so on.
				if (i > imageArray.length - 1) {
					i = 0;
				}
				dialog_img_change.setImageResource(imageArray[i]);
				// Reposting stops once the activity is finishing, so the rotation ends with the
				// dialog.
				if (!isFinishing())
					handler.postDelayed(this, 2 * 1000);
			}
		};

		// The first change comes after one second, and each later one after two.
		handler.postDelayed(runnable, 1000);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_rate) {

			uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// If no app can handle the view intent, the ActivityNotFoundException is swallowed and
			// the dialog stays open.
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException ex) {
				// Do Nothing as of now
			}

		}

		else if (v.getId() == R.id.btn_already_rated) {
			// Only this button sets a result; leaving any other way returns RESULT_CANCELED.
			setResult(RESULT_OK);
			finish();
		} else if (v.getId() == R.id.dialog_image) {
			uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packages[i]);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException ex) {
				// Do Nothing as of now
			}
		}
	}
}
