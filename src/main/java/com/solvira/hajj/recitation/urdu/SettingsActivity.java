/*
 * Shows sample Arabic, English and Urdu text and lets the user set each one's colour, its size and
 * whether English and Urdu are shown, keeping the choices in the "pref_settings"
 * SharedPreferences. onCreate registers the activity as listener on every control, then
 * initStateFromPreferencesSetting reads stored values (or defaults) and applies them to the views.
 * Size and visibility changes are written back at once. Colours are chosen in ColorPickerActivity;
 * on return, onActivityResult re-reads from preferences only the colour whose button was pressed,
 * as remembered in clrTxt. Pressing back also requests an interstitial ad.
 */
package com.solvira.hajj.recitation.urdu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.solvira.hajj.recitation.urdu.util.MyConstants;

public class SettingsActivity extends Activity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

	private int clrArabic, clrEnglish, clrUrdu;
	/**
	 * Which text the colour picker edits: 1 Arabic, 2 English, 3 Urdu; set in onClick and read
	 * back in onActivityResult, and shared by every instance because it is static.
	 */
	private static int clrTxt;
	private int sizArabic, sizEnglish, sizUrdu;
	private Boolean isEnglish, isUrdu;

	private TextView txtArabic, txtEnglish, txtUrdu;
	private Button btnClrArabic, btnClrEnglish, btnClrUrdu;
	private CheckBox chkEnglish, chkUrdu;
	private SeekBar skbArabic, skbEnglish, skbUrdu;

	private SharedPreferences.Editor prefEditor;
	private SharedPreferences textPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_settings);

		txtArabic = (TextView) findViewById(R.id.arabic_text);
		txtEnglish = (TextView) findViewById(R.id.english_text);
		txtUrdu = (TextView) findViewById(R.id.urdu_text);

		btnClrArabic = (Button) findViewById(R.id.btn_clr_arabic);
		btnClrArabic.setOnClickListener(this);

		btnClrEnglish = (Button) findViewById(R.id.btn_clr_english);
		btnClrEnglish.setOnClickListener(this);

		btnClrUrdu = (Button) findViewById(R.id.btn_clr_urdu);
		btnClrUrdu.setOnClickListener(this);

		chkEnglish = (CheckBox) findViewById(R.id.chk_english);
		chkEnglish.setOnCheckedChangeListener(this);

		chkUrdu = (CheckBox) findViewById(R.id.chk_urdu);
		chkUrdu.setOnCheckedChangeListener(this);

		skbArabic = (SeekBar) findViewById(R.id.skb_arabic);
		skbArabic.setOnSeekBarChangeListener(this);

		skbEnglish = (SeekBar) findViewById(R.id.skb_english);
		skbEnglish.setOnSeekBarChangeListener(this);

		skbUrdu = (SeekBar) findViewById(R.id.skb_urdu);
		skbUrdu.setOnSeekBarChangeListener(this);

		// Runs after all views are found because it writes to them; the setProgress and setChecked
		// calls inside it can fire this activity's own listeners.
		initStateFromPreferencesSetting();
	}

	/**
	 * Builds and loads a new interstitial on every call; the listener shows it only after it has
	 * loaded, so the caller does not wait for the ad.
	 */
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
	
	@Override
	protected void onPause() {
                super.onPause();
	}

	public void initStateFromPreferencesSetting() {
		textPreferences = getSharedPreferences("pref_settings", MODE_PRIVATE);
		// The editor is created before the setChecked calls below, because onCheckedChanged writes
		// through prefEditor and may fire during them.
		prefEditor = textPreferences.edit();

		// Defaults when nothing is stored yet: Arabic #ffffff, English #2fca05, Urdu #fbbb1a;
		// sizes 40, 20 and 40 sp; both translations visible.
		clrArabic = textPreferences.getInt("clr_arabic",
				Color.parseColor("#ffffff"));
		clrEnglish = textPreferences.getInt("clr_english",
				Color.parseColor("#2fca05"));
		clrUrdu = textPreferences.getInt("clr_urdu",
				Color.parseColor("#fbbb1a"));

		sizArabic = textPreferences.getInt("siz_arabic", 40);
		sizEnglish = textPreferences.getInt("siz_english", 20);
		sizUrdu = textPreferences.getInt("siz_urdu", 40);

		isEnglish = textPreferences.getBoolean("vsbl_english", true);
		isUrdu = textPreferences.getBoolean("vsbl_urdu", true);

		txtArabic.setTextColor(clrArabic);
		txtArabic.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizArabic);
		// The seek bar progress is the size in sp itself, so a stored 40 becomes progress 40; a
		// changed progress also calls saveSizeInfo.
		skbArabic.setProgress(sizArabic);

		txtEnglish.setTextColor(clrEnglish);
		txtEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizEnglish);
		skbEnglish.setProgress(sizEnglish);

		txtUrdu.setTextColor(clrUrdu);
		txtUrdu.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizUrdu);
		skbUrdu.setProgress(sizUrdu);

		chkEnglish.setChecked(isEnglish);
		// setChecked fires onCheckedChanged only when the state changes, so visibility is applied
		// directly here as well.
		toggleEnglish();
		
		chkUrdu.setChecked(isUrdu);
		toggleUrdu();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// The progress is used unchanged as the sp size, e.g. dragging the English bar to 26 sets
		// 26 sp text and sizEnglish 26.
		switch (seekBar.getId()) {
		case R.id.skb_arabic:
			txtArabic.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
			sizArabic = progress;
			break;
		case R.id.skb_english:
			txtEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
			sizEnglish = progress;
			break;
		case R.id.skb_urdu:
			txtUrdu.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
			sizUrdu = progress;
			break;
		default:
			break;
		}

		// All three sizes are rewritten on every change, whether it came from the user or from
		// setProgress in code.
		saveSizeInfo();
	}

	public void saveSizeInfo() {
		// Replaces the shared prefEditor with a fresh editor, which onCheckedChanged later uses as
		// well.
		prefEditor = getSharedPreferences("pref_settings", MODE_PRIVATE)
				.edit();

		prefEditor.putInt("siz_arabic", sizArabic);
		prefEditor.putInt("siz_english", sizEnglish);
		prefEditor.putInt("siz_urdu", sizUrdu);

		prefEditor.commit();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Arabic text size is kept at 20 or above
		if (skbArabic.getProgress() < 20) {
			// Releasing the Arabic bar at, say, 12 snaps it back to 20; this setProgress runs
			// onProgressChanged, which stores 20.
			skbArabic.setProgress(20);
			sizArabic = 20;
			setProgress(sizArabic);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each box stores its flag, updates the field, applies visibility and commits
		// synchronously, so SurahActivity reads the new value on its next start.
		if (buttonView.getId() == R.id.chk_english) {
			prefEditor.putBoolean("vsbl_english", isChecked);
			isEnglish = isChecked;
			toggleEnglish();
			prefEditor.commit();
		} else if (buttonView.getId() == R.id.chk_urdu) {
			prefEditor.putBoolean("vsbl_urdu", isChecked);
			isUrdu = isChecked;
			toggleUrdu();
			prefEditor.commit();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, ColorPickerActivity.class);

		// Only the three colour buttons use this listener, so one branch always sets clrTxt before
		// the picker starts and gets it as "clr_text".
		if (v == btnClrArabic)
			clrTxt = 1;
		else if (v == btnClrEnglish)
			clrTxt = 2;
		else if (v == btnClrUrdu)
			clrTxt = 3;

		intent.putExtra("clr_text", clrTxt);
		startActivityForResult(intent, MyConstants.CHANGE_COLOR);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Compares the result code, not the request code, so the picker must finish with
		// CHANGE_COLOR for the new colour to be read.
		if (resultCode == MyConstants.CHANGE_COLOR) {
			textPreferences = getSharedPreferences("pref_settings",
					MODE_PRIVATE);

			// The new colour comes from preferences, not from the returned Intent, so only the key
			// matching clrTxt is reloaded, with the same default as at startup.
			switch (clrTxt) {
			case 1:
				clrArabic = textPreferences.getInt("clr_arabic",
						Color.parseColor("#ffffff"));
				txtArabic.setTextColor(clrArabic);
				break;
			case 2:
				clrEnglish = textPreferences.getInt("clr_english",
						Color.parseColor("#2fca05"));
				txtEnglish.setTextColor(clrEnglish);
				break;
			case 3:
				clrUrdu = textPreferences.getInt("clr_urdu",
						Color.parseColor("#fbbb1a"));
				txtUrdu.setTextColor(clrUrdu);
				break;
			default:
				break;
			}
		}

	}

	public void toggleEnglish() {
		// GONE takes the line out of the layout, so the remaining text closes up instead of
		// leaving a gap.
		if (!isEnglish) {
			txtEnglish.setVisibility(View.GONE);
		} else {
			txtEnglish.setVisibility(View.VISIBLE);
		}
	}
	
	public void toggleUrdu() {
		if(!isUrdu) {
			txtUrdu.setVisibility(View.GONE);
		} else {
			txtUrdu.setVisibility(View.VISIBLE);
		}
	}
	
}
