/*
 * Tests the quit screen: its image starts on ad_icon1 and shows ad_icon2 after one second of
 * main-looper time, so the swap is a delayed post on that looper. The rate button opens this app's
 * store page, a tap on the image opens another app's page, and 'already rated' finishes with
 * RESULT_OK.
 */
package com.solvira.hajj.recitation.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuitDialogTest {

	@Test
	public void rotatesIconsAndOpensStorePages() {
		QuitDialog dialog = Robolectric.setupActivity(QuitDialog.class);
		ImageView image = dialog.findViewById(R.id.dialog_image);
		assertEquals(R.drawable.ad_icon1, shadowOf(image.getDrawable()).getCreatedFromResId());
		// Advances the paused main looper's clock by one second, running every post due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(R.drawable.ad_icon2, shadowOf(image.getDrawable()).getCreatedFromResId());

		dialog.findViewById(R.id.btn_rate).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.solvira.hajj.recitation.urdu",
				shadowOf(dialog).getNextStartedActivity().getDataString());
		image.performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.solvira.yusuf.Recitation.Urdu",
				shadowOf(dialog).getNextStartedActivity().getDataString());

		dialog.findViewById(R.id.btn_already_rated).performClick();
		assertTrue(dialog.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
	}
}
