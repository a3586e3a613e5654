/*
 * Shows the saved bookmarks from the database in a list, drawn with the Arabic text colour and
 * size read from preferences. A tap opens SurahActivity at the bookmark's ayah index, and a long
 * press asks for confirmation, then deletes that row and reloads the list. populateData rebuilds
 * dataListBookMarks from the database on each call, and list positions index into that list, so
 * the click and delete paths rely on it matching the adapter. The preferences must be read before
 * populateData, because the adapter receives clrArabic and sizArabic when it is built. An AdMob
 * banner goes into the footer, and pressing back requests an interstitial that shows once it
 * loads.
 */
package com.solvira.hajj.recitation.urdu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.solvira.hajj.recitation.urdu.adapter.BookMarksListAdapter;
import com.solvira.hajj.recitation.urdu.db.BookMark;
import com.solvira.hajj.recitation.urdu.db.BookMarkDBHandler;
import com.solvira.hajj.recitation.urdu.util.MyConstants;

import java.util.ArrayList;

public class BookMarksActivity extends Activity implements OnItemLongClickListener, OnItemClickListener{

	private ListView lstBookMarks;
	private BookMarksListAdapter adpBookMark;
	private BookMarkDBHandler dbBookMark;
	/**
	 * Backs the adapter; the position passed to the click and long-click callbacks is an index
	 * into this list.
	 */
	private ArrayList<BookMark> dataListBookMarks = new ArrayList<BookMark>();

	private TextView txtStatus;

	/**
	 * Set by initStateFromPreferencesSetting and handed to each new adapter in populateData.
	 */
	int clrArabic, sizArabic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bookmarks);
		// Runs before populateData so the adapter is built with the stored colour and size rather
		// than zeros.
		initStateFromPreferencesSetting();
		
		txtStatus = (TextView) findViewById(R.id.txt_bkm_status);
		
		try {
			lstBookMarks = (ListView) findViewById(R.id.lst_bkmarks);
			// Stops focusable child views in a row from taking the touch, so row clicks reach this
			// activity's listeners.
			lstBookMarks.setItemsCanFocus(false);
			lstBookMarks.setOnItemClickListener(this);
			lstBookMarks.setOnItemLongClickListener(this);

			// Any exception during list setup is only logged, so the screen still opens and the
			// banner still loads.
			populateData();

		} catch ( Exception e) {
			Log.e("some error", ""+e);
		}
		loadAdmobBanner();

	}

	public void admob_interstial() {
		
		// A new interstitial is created on every call, and its listener shows it as soon as
		// loading finishes.
		final PublisherInterstitialAd adMobInterstitial = new PublisherInterstitialAd(BookMarksActivity.this);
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
	@Override
	public void onBackPressed() {
		 // Only the request starts here; the interstitial shows later from its load callback while
		 // the activity finishes.
		 admob_interstial();
		super.onBackPressed();
	}
	private void loadAdmobBanner() {

		AdView adViewAdMobBanner = new AdView(BookMarksActivity.this);
		// SMART_BANNER sizes the ad to the screen width.
		adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.admob_publisher_id));

		RelativeLayout adViewAdMobBannerLayout = (RelativeLayout) findViewById(R.id.lay_bkm_footer);
		adViewAdMobBannerLayout.addView(adViewAdMobBanner);

		AdRequest adMobAdRequest = new AdRequest.Builder().build();
		adViewAdMobBanner.loadAd(adMobAdRequest);
	}
	public void populateData() {

		// Cleared first so a reload after a delete does not append duplicate rows.
		dataListBookMarks.clear();
		// Kept in a field because deleteEntry calls Delete_BookMark on this same handler.
		dbBookMark = new BookMarkDBHandler(this);
		
		ArrayList<BookMark> bkm_array_from_db = dbBookMark.Get_BookMarks();

		// Copies each record's id, name and ayah index into a new BookMark for the list.
		for (int i = 0; i < bkm_array_from_db.size(); i++) {
			int tidno = bkm_array_from_db.get(i).getId();
			String name = bkm_array_from_db.get(i).getName();
			String ayahindex = bkm_array_from_db.get(i).getAyahIndex();
			BookMark myBKM = new BookMark();
			myBKM.setId(tidno);
			myBKM.setName(name);
			myBKM.setAyahIndex(ayahindex);
			dataListBookMarks.add(myBKM);
		}

		dbBookMark.close();

		// A fresh adapter is attached on each reload instead of updating the old one.
		adpBookMark = new BookMarksListAdapter(this, R.layout.row_bkm_list, dataListBookMarks, clrArabic, sizArabic);
		lstBookMarks.setAdapter(adpBookMark);
		adpBookMark.notifyDataSetChanged();

		// With no rows, the status text replaces the list; for example, after the last bookmark is
		// deleted the list hides and txtStatus shows.
		if (bkm_array_from_db.size() > 0) {
			txtStatus.setVisibility(View.GONE);
			lstBookMarks.setVisibility(View.VISIBLE);
		} else {
			txtStatus.setVisibility(View.VISIBLE);
			lstBookMarks.setVisibility(View.GONE);
		}

	}

	/**
	 * MODE_PRIVATE keeps the file private to the app. White and size 40 are used until the settings
	 * screen stores other values.
	 */
	public void initStateFromPreferencesSetting() {
		SharedPreferences textPreferences = getSharedPreferences("pref_settings", MODE_PRIVATE);
		clrArabic = textPreferences.getInt("clr_arabic", Color.parseColor("#ffffff"));
		sizArabic = textPreferences.getInt("siz_arabic", 40);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		showConfirmationDialog(position);
		// Returning true consumes the long press, so onItemClick does not also fire for the same
		// touch.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(BookMarksActivity.this, SurahActivity.class);
		// The ayah index string travels under "curr_position", the same key the dashboard fills
		// with "0" to start from the beginning.
		intent.putExtra("curr_position", dataListBookMarks.get(position).getAyahIndex());
		startActivityForResult(intent, MyConstants.AD_ON_FINISH);
		
	}

	public void deleteEntry(int position) {
		// Deletes by the database id of the row at this position, then reloads so positions match
		// the list again.
		dbBookMark.Delete_BookMark(dataListBookMarks.get(position).getId());
		populateData();
		Toast.makeText(this, R.string.msg_bookmark_deleted, Toast.LENGTH_SHORT).show();
	}

	public void showConfirmationDialog(final int position) {

		new AlertDialog.Builder(BookMarksActivity.this).setTitle(R.string.dlg_ttl_delete).setMessage(R.string.msg_delete_bookmark)
				.setNegativeButton(R.string.dlg_cancel, null).setPositiveButton(R.string.dlg_yes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The position is captured when the dialog opens and is used only if the
						// user confirms.
						deleteEntry(position);

					}
				}).show();
	}
}
