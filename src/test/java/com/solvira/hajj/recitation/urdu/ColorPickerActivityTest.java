/*
 * Tests the colour picker screen, opened with an int extra clr_text naming which text to recolour.
 * OK stores the picked colour under that text's preference key and finishes with result code 600,
 * the code SettingsActivityTest feeds back to the settings screen; cancel finishes with
 * RESULT_CANCELED and writes nothing.
 */
package com.solvira.hajj.recitation.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerActivityTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref_settings", 0);

	private ColorPickerActivity start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorPickerActivity.class);
		// 2 selects English: OK writes clr_english and leaves clr_arabic unset.
		intent.putExtra("clr_text", 2);
		return Robolectric.buildActivity(ColorPickerActivity.class, intent).setup().get();
	}

	@Test
	public void okStoresThePickedColour() {
		ColorPickerActivity activity = start();
		ColorPicker picker = activity.findViewById(R.id.picker);
		picker.setColor(Color.BLUE);
		activity.findViewById(R.id.btn_clr_ok).performClick();

		// Compared with the colour the picker reports after setColor rather than with Color.BLUE
		// itself.
		assertEquals(picker.getColor(), prefs.getInt("clr_english", 0));
		assertFalse(prefs.contains("clr_arabic"));
		assertTrue(activity.isFinishing());
		assertEquals(600, shadowOf(activity).getResultCode());
	}

	@Test
	public void cancelStoresNothing() {
		ColorPickerActivity activity = start();
		activity.findViewById(R.id.btn_clr_cancel).performClick();

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		// An empty map shows no key at all was written, which depends on the fresh preferences
		// each Robolectric test gets.
		assertTrue(prefs.getAll().isEmpty());
	}
}
