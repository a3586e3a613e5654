/*
 * Plays one recitation recording ayah by ayah while highlighting the matching line in a list.
 * UTF-16 asset files are read into parallel line lists: millisecond offsets into the audio
 * (listPointers), ayah labels and Arabic text, plus English and Urdu when the settings flags
 * allow. updateAyahTimer posts runblAyahDuration after the current ayah's length; when it fires it
 * repeats or advances, re-highlights and posts again, so the list moves on by timer rather than by
 * player events. A tap jumps to an ayah, a long press on the current one offers a bookmark or
 * repeat, and the four buttons open other apps or their store pages.
 */
package com.solvira.hajj.recitation.urdu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.solvira.hajj.recitation.urdu.adapter.SurahListAdapter;
import com.solvira.hajj.recitation.urdu.db.BookMark;
import com.solvira.hajj.recitation.urdu.db.BookMarkDBHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SurahActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
		AdapterView.OnItemLongClickListener {

	/**
	 * Last index the timer advances to; since updateAyahTimer also reads position + 1,
	 * listPointers needs at least 80 lines for index 78.
	 */
	private static final int LIMIT_POSITION = 78;
	
	private CheckBox chkTranslation, chkSound;
	private Button btnSurah1, btnSurah2, btnSurah3, btnSurah4;
	private ListView lstLesson;

	private MediaPlayer mPlayer;

	private List<String> listArabic = new ArrayList<String>();
	private List<String> listEnglish = new ArrayList<String>();
	private List<String> listUrdu = new ArrayList<String>();

	private List<String> listPointers = new ArrayList<String>();
	private List<String> listAyahIndex = new ArrayList<String>();

	/**
	 * Index of the current ayah, used in every parallel list: pointers, labels, Arabic and
	 * translations.
	 */
	private int itemPoistion;
	
	private Boolean isInstalled, isEnglish, isUrdu, isTranslation, isPlaying,
			isRepeat;
	/**
	 * Start and end in milliseconds of the current ayah, taken from listPointers at itemPoistion
	 * and itemPoistion + 1.
	 */
	private int timeStart, timeEnd, ad_counter;

	private Handler hndlrAyahTimer;
	private Intent LaunchIntent;
	private SharedPreferences textPreferences;
	private SurahListAdapter adapterLesson;
	private BookMarkDBHandler dbHandler = new BookMarkDBHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keeps the screen on while the recitation plays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_surah);

		lstLesson = (ListView) findViewById(R.id.lesson_list);
		lstLesson.setOnItemClickListener(this);
		lstLesson.setOnItemLongClickListener(this);

		btnSurah1 = (Button) findViewById(R.id.btn_surah_1);
		btnSurah1.setOnClickListener(this);
		btnSurah2 = (Button) findViewById(R.id.btn_surah_2);
		btnSurah2.setOnClickListener(this);
		btnSurah3 = (Button) findViewById(R.id.btn_surah_3);
		btnSurah3.setOnClickListener(this);
		btnSurah4 = (Button) findViewById(R.id.btn_surah_4);
		btnSurah4.setOnClickListener(this);

		chkTranslation = (CheckBox) findViewById(R.id.chk_translation);
		chkTranslation.setOnCheckedChangeListener(this);

		chkSound = (CheckBox) findViewById(R.id.chk_sound);
		chkSound.setOnCheckedChangeListener(this);

		Intent intent = getIntent();
		String curr_position = intent.getStringExtra("curr_position");
		// The extra must be a decimal string; a missing or non-numeric value makes parseInt throw
		// and the activity fails to start.
		itemPoistion = Integer.parseInt(curr_position);

		mPlayer = new MediaPlayer();
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// MediaPlayer.create below gives a prepared player on the music stream, so this one goes.
		mPlayer.release();
		mPlayer = MediaPlayer.create(this, R.raw.qari_basit_hajj);
		hndlrAyahTimer = new Handler();

		// Order matters: initializeData needs the visibility flags loaded here, and it sets
		// isPlaying true before updateAyahTimer so that the first advance is posted.
		initStateFromPreferencesSetting();
		initializeData();
		updateAyahTimer(itemPoistion);
		playAudioSlice(Integer.parseInt(listPointers.get(itemPoistion)));

		adapterLesson = new SurahListAdapter(this, R.layout.lesson_list_item,
				isTranslation, listAyahIndex, listArabic);
		lstLesson.setAdapter(adapterLesson);
		updateAdapter(itemPoistion);

	}

	@Override
	protected void onPause() {
		// Pauses audio and removes the pending advance so the highlight does not move while the
		// activity is in the background; onResume builds both again.
		if (mPlayer.isPlaying()) {
			mPlayer.pause();
		}

		hndlrAyahTimer.removeCallbacks(runblAyahDuration);

		if (adapterLesson != null)
			adapterLesson = null;

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (adapterLesson != null)
			adapterLesson = null;

		if (mPlayer.isPlaying())
			mPlayer.stop();

		// release runs after stop; the player cannot be used afterwards.
		mPlayer.release();
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		if (v == btnSurah1)
			navigateToApp("com.solvira.Mulk.Recitation.urdu");
		else if (v == btnSurah2)
			navigateToApp("com.solvira.waqiah.Recitation.urdu");
		else if (v == btnSurah3)
			navigateToApp("com.solvira.yaseen.Recitation.urdu");
		else if (v == btnSurah4)
			navigateToApp("com.solvira.Rehman.Recitation.urdu");
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (buttonView == chkSound) {
			isPlaying = isChecked;

			if (isChecked) {
				// Turning sound back on restarts the current ayah from its beginning, not from
				// where it was paused.
				mPlayer.seekTo(timeStart);
				mPlayer.start();
				updateAyahTimer(itemPoistion);
			} else {
				if (mPlayer.isPlaying()) {
					mPlayer.pause();
				}

				hndlrAyahTimer.removeCallbacks(runblAyahDuration);
			}
		} else if (buttonView == chkTranslation) {
			isTranslation = isChecked;
			// The translation flag is passed in the adapter's constructor, so the adapter is
			// rebuilt rather than updated.
			reloadAdapter(itemPoistion);
		}

	}

	// Fires when the current ayah's audio ends: repeats it or moves to the next one
	final Runnable runblAyahDuration = new Runnable() {
		@Override
		public void run() {
			ad_counter++;
			if (isRepeat) {
				// Repeat seeks back to the current ayah's start and times it again; when advancing
				// there is no seek, because ayah i ends at the same offset where ayah i + 1 begins
				// and the audio just plays on.
				playAudioSlice(timeStart);
				updateAyahTimer(itemPoistion);
			} else {
				if(itemPoistion < LIMIT_POSITION) {
					itemPoistion++;
				} else {
					finish();
				}
				
				updateAdapter(itemPoistion);
				updateAyahTimer(itemPoistion);
			}
		}
	};

	/**
	 * Hidden translations are set to null rather than left empty, so the adapter gets null lists.
	 * isTranslation is reset to false here, as is repeat.
	 */
	public void initializeData() {

		listPointers = populateFromFile("hajj_pointer.txt");
		listAyahIndex = populateFromFile("hajj_ayah_index.txt");
		listArabic = populateFromFile("hajj_arabic.txt");

		if (isEnglish)
			listEnglish = populateFromFile("hajj_english.txt");
		else
			listEnglish = null;

		if (isUrdu)
			listUrdu = populateFromFile("hajj_urdu.txt");
		else
			listUrdu = null;

		isPlaying = true;
		isTranslation = false;

		isRepeat = false;
		ad_counter = 0;
	}

	public void playAudioSlice(int currTime) {
		// Always seeks; starts the player only when sound is on and it is not already playing.
		mPlayer.seekTo(currTime);

		if (isPlaying && !mPlayer.isPlaying()) {
			mPlayer.start();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		itemPoistion = position;
		updateAdapter(position);
		updateAyahTimer(position);

		// With sound off, a tap only moves the highlight; updateAyahTimer then posts nothing.
		if (isPlaying)
			playAudioSlice(timeStart);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Only a long press on the currently highlighted ayah opens the menu; any other row shows
		// a hint instead.
		if (itemPoistion == position) {
			showConfirmationDialog();
		} else {
			Toast.makeText(this, R.string.msg_long_press, Toast.LENGTH_SHORT)
					.show();
		}

		// Consumes the long press, so the item click does not also restart the ayah.
		return true;
	}

	public void reloadAdapter(int position) {

		// The long constructor passes the translation lists; the adapter built in onCreate passes
		// only index and Arabic, as the translation box starts unchecked there.
		lstLesson.invalidateViews();
		adapterLesson = new SurahListAdapter(this, R.layout.lesson_list_item,
				isTranslation, listAyahIndex, listArabic, listEnglish,
				listUrdu);
		lstLesson.setAdapter(adapterLesson);
		updateAdapter(position);
	}

	public void updateAdapter(int position) {

		// Any exception here is caught and ignored, leaving the list as it was.
		try {
			lstLesson.invalidateViews();
			lstLesson.setSelection(position);
			adapterLesson.setSelectedItem(position);
		} catch (Exception e) {

		}

	}

	public void updateAyahTimer(int position) {
		// E.g. pointers 4000 and 9500 give a 5500 ms delay. Earlier posts of the runnable are
		// removed first, so at most one advance is pending, and none at all when sound is off.
		timeStart = Integer.parseInt(listPointers.get(position));
		timeEnd = Integer.parseInt(listPointers.get(position + 1));
		
		hndlrAyahTimer.removeCallbacks(runblAyahDuration);

		if (isPlaying) {
			hndlrAyahTimer.postDelayed(runblAyahDuration, timeEnd - timeStart);
		}
	}

	public void admob_interstial() {
		final PublisherInterstitialAd adMobInterstitial = new PublisherInterstitialAd(this);
	    adMobInterstitial.setAdUnitId(getString(R.string.admob_publisher_id));
	    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
	    adMobInterstitial.loadAd(adRequest);
	    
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
		admob_interstial();
		super.onBackPressed();
	}
	
	private List<String> populateFromFile(String fName) {

		// Returns one entry per line of a UTF-16 asset; on any error it prints the exception and
		// returns the lines read so far, which can be an empty list.
		List<String> lstTemp = new ArrayList<String>();

		try {
			InputStreamReader reader = new InputStreamReader(getAssets().open(
					fName), "UTF-16");
			BufferedReader buffreader = new BufferedReader(reader);
			String line;

			if (reader != null) {
				while ((line = buffreader.readLine()) != null) {
					lstTemp.add(line);
				}
			}
			System.gc();
			buffreader.close();
			reader.close();
		} catch (Exception e) {
			System.out.println(e);
		}

		return lstTemp;

	}

	public void navigateToApp(String pkg) {
		isInstalled = isInstalled(pkg);

		// Launches the app if the package is present; otherwise opens its store page, built from
		// the package id.
		if (isInstalled) {
			LaunchIntent = getPackageManager().getLaunchIntentForPackage(pkg);
			startActivity(LaunchIntent);
			System.out.println(R.string.msg_already_installed);
		} else {
			final Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ pkg));
			startActivity(goToMarket);
		}
	}

	public boolean isInstalled(String uri) {
		PackageManager packageManager = getPackageManager();
		boolean app_installed = false;
		try {
			// getPackageInfo throws NameNotFoundException for an absent package, which is the "not
			// installed" case.
			packageManager.getPackageInfo(uri,
					PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	public void initStateFromPreferencesSetting() {
		textPreferences = getSharedPreferences("pref_settings", MODE_PRIVATE);

		isEnglish = textPreferences.getBoolean("vsbl_english", true);
		isUrdu = textPreferences.getBoolean("vsbl_urdu", true);
	}

	public void showConfirmationDialog() {
		String s;

		// Item 0 always adds a bookmark; item 1 toggles repeat, and its label shows the action
		// that a tap would perform given the current state.
		if (isRepeat)
			s = getString(R.string.dlg_disable_repeat);
		else
			s = getString(R.string.dlg_enable_repeat);
		CharSequence[] items = { getString(R.string.dlg_add_bookmarks), s };

		new AlertDialog.Builder(this)
				.setTitle(R.string.dlg_ttl_choose)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							addNewBookMark();
							break;
						case 1:
							isRepeat = !isRepeat;
							break;
						default:
							break;
						}
					}
				}).setNegativeButton(R.string.dlg_back, null).show();
	}

	public void addNewBookMark() {
		// The bookmark name is the ayah label plus its Arabic text, and the number is the list
		// index as a string, e.g. index 5 gives "5".
		String valid_name = listAyahIndex.get(itemPoistion) + " "
				+ listArabic.get(itemPoistion);
		String valid_ayah_number = "" + itemPoistion;

		dbHandler.Add_BookMark(new BookMark(valid_name, valid_ayah_number));

		Toast.makeText(this, R.string.msg_bookmark_added, Toast.LENGTH_SHORT)
				.show();
	}
	
	@Override
	protected void onResume() {
		// A fresh timer on every resume, because onPause removed the pending callback. This also
		// runs right after onCreate, on the same handler, so that one advance stays pending.
		updateAyahTimer(itemPoistion);
		playAudioSlice(Integer.parseInt(listPointers.get(itemPoistion)));
		
		// A new adapter is made because onPause dropped the reference to the old one.
		adapterLesson = new SurahListAdapter(this, R.layout.lesson_list_item,
				isTranslation, listAyahIndex, listArabic, listEnglish,
				listUrdu);
		lstLesson.setAdapter(adapterLesson);
		updateAdapter(itemPoistion);
		super.onResume();
	}
}
