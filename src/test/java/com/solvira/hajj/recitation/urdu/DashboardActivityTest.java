/*
 * Presses each dashboard button in turn and checks the intent it starts, which Robolectric's
 * shadow records instead of launching: play opens the Surah screen for result, bookmarks opens the
 * list without history, settings opens its screen, the link button wraps a text share of the store
 * page in a chooser, and more opens a store search by publisher. An AdView must already be the
 * banner container's first child after setup.
 */
package com.solvira.hajj.recitation.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

	@Test
	public void menuButtonsStartTheirScreens() {
		DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		RelativeLayout banner = activity.findViewById(R.id.lay_admob_banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);

		activity.findViewById(R.id.btn_play).performClick();
		ShadowActivity.IntentForResult play = shadow.getNextStartedActivityForResult();
		assertEquals(SurahActivity.class.getName(), play.intent.getComponent().getClassName());
		// Playback starts at the first ayah, passed as the string "0", under request code 1000.
		assertEquals("0", play.intent.getStringExtra("curr_position"));
		assertEquals(1000, play.requestCode);
		// Calls the dashboard's onActivityResult with RESULT_CANCELED for that request, as if the
		// Surah screen was left, before the next button is pressed.
		shadow.receiveResult(play.intent, android.app.Activity.RESULT_CANCELED, null);

		activity.findViewById(R.id.btn_bookmark).performClick();
		Intent bookmarks = shadow.getNextStartedActivity();
		assertEquals(BookMarksActivity.class.getName(), bookmarks.getComponent().getClassName());
		// Flags must equal NO_HISTORY exactly, so adding any other flag to this intent fails here.
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, bookmarks.getFlags());

		activity.findViewById(R.id.btn_settings).performClick();
		assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.btn_link).performClick();
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.solvira.hajj.recitation.urdu",
				share.getStringExtra(Intent.EXTRA_TEXT));

		activity.findViewById(R.id.btn_more).performClick();
		Intent more = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().startsWith("market://search?q=pub:"));
	}
}
