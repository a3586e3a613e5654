/*
 * Tests the settings screen, which styles sample Arabic, English and Urdu texts from the
 * pref_settings preferences and writes back changes from its seek bars, check boxes and colour
 * buttons; values are stored before setup because the screen reads them while it is created.
 */
package com.solvira.hajj.recitation.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref_settings", 0);

	@Test
	public void showsAndStoresTextSettings() {
		// A size, a colour and a visibility, so each kind of setting is shown read back below.
		prefs.edit().putInt("siz_arabic", 30).putInt("clr_english", 0xff0000ff).putBoolean("vsbl_urdu", false).commit();
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		TextView arabic = activity.findViewById(R.id.arabic_text);
		TextView english = activity.findViewById(R.id.english_text);
		SeekBar skbArabic = activity.findViewById(R.id.skb_arabic);
		assertEquals(30f, arabic.getTextSize(), 0.01);
		assertEquals(30, skbArabic.getProgress());
		assertEquals(0xff0000ff, english.getCurrentTextColor());
		assertEquals(View.GONE, activity.findViewById(R.id.urdu_text).getVisibility());
		assertFalse(((CheckBox) activity.findViewById(R.id.chk_urdu)).isChecked());

		((SeekBar) activity.findViewById(R.id.skb_english)).setProgress(25);
		assertEquals(25, prefs.getInt("siz_english", 0));

		skbArabic.setProgress(10);
		// Called by hand because setProgress alone never ends a touch; ending it turns 10 into 20
		// on both the bar and the stored size.
		shadowOf(skbArabic).getOnSeekBarChangeListener().onStopTrackingTouch(skbArabic);
		assertEquals(20, skbArabic.getProgress());
		assertEquals(20, prefs.getInt("siz_arabic", 0));

		activity.findViewById(R.id.chk_english).performClick();
		assertEquals(View.GONE, english.getVisibility());
		assertFalse(prefs.getBoolean("vsbl_english", true));
	}

	@Test
	public void colourButtonOpensPickerAndShowsItsColour() {
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		activity.findViewById(R.id.btn_clr_urdu).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ColorPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals(3, picker.intent.getIntExtra("clr_text", 0));

		// Written directly in place of the picker, which never runs here; result code 600 then
		// makes the screen apply clr_urdu to the Urdu text.
		prefs.edit().putInt("clr_urdu", 0xff123456).commit();
		shadowOf(activity).receiveResult(picker.intent, 600, null);
		assertEquals(0xff123456, ((TextView) activity.findViewById(R.id.urdu_text)).getCurrentTextColor());
	}
}
