/*
 * Robolectric tests for the bookmark list screen, which reads stored bookmarks and the Arabic text
 * settings during setup, so both are written before start builds it. One test checks how a row is
 * drawn, that a tap opens the Surah screen at the bookmark's ayah index, and that confirming the
 * long-press dialog deletes the bookmark from both list and database; the other expects the
 * empty-state text when nothing is stored.
 */
package com.solvira.hajj.recitation.urdu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvira.hajj.recitation.urdu.db.BookMark;
import com.solvira.hajj.recitation.urdu.db.BookMarkDBHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BookMarksActivityTest {

	private BookMarksActivity start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookMarksActivity.class);
		// Same flag the dashboard sets when it opens this screen, as DashboardActivityTest checks.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		return Robolectric.buildActivity(BookMarksActivity.class, intent).setup().get();
	}

	@Test
	public void listsOpensAndDeletesBookmarks() {
		BookMarkDBHandler db = new BookMarkDBHandler(RuntimeEnvironment.getApplication());
		db.Add_BookMark(new BookMark("first", "3"));
		db.Add_BookMark(new BookMark("second", "17"));
		// Red at full alpha and size 30 under the Arabic keys the settings screen writes; the row
		// checks below expect exactly these values.
		RuntimeEnvironment.getApplication().getSharedPreferences("pref_settings", 0).edit()
				.putInt("clr_arabic", 0xffff0000).putInt("siz_arabic", 30).commit();
		BookMarksActivity activity = start();
		ListView list = activity.findViewById(R.id.lst_bkmarks);

		TextView row = (TextView) list.getAdapter().getView(1, null, list);
		assertEquals("second", row.getText().toString());
		assertEquals(0xffff0000, row.getCurrentTextColor());
		assertEquals(30f, row.getTextSize(), 0.01);
		assertEquals(View.GONE, activity.findViewById(R.id.txt_bkm_status).getVisibility());

		// A null view is enough; position 1 must send the stored text "17" as the curr_position
		// extra.
		list.performItemClick(null, 1, 0);
		Intent surah = shadowOf(activity).getNextStartedActivity();
		assertEquals(SurahActivity.class.getName(), surah.getComponent().getClassName());
		assertEquals("17", surah.getStringExtra("curr_position"));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the dialog click posted to the main looper before the adapter is counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("second", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		assertEquals(1, db.Get_Total_BookMarks());
	}

	@Test
	public void noBookmarksShowsTheStatus() {
		BookMarksActivity activity = start();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_bkm_status).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.lst_bkmarks).getVisibility());
	}
}
