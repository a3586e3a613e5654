/*
 * Tests the recitation screen, which plays one audio track and highlights the row of the ayah
 * being recited, moving by the timings in hajj_pointer.txt. start builds the screen at a
 * curr_position string and the player is read from its mPlayer field. Time moves only when the
 * paused main looper is idled, and both the player's position and the screen's delayed posts
 * follow that clock.
 */
package com.solvira.hajj.recitation.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvira.hajj.recitation.urdu.db.BookMarkDBHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SurahActivityTest {

	private ActivityController<SurahActivity> controller;
	private SurahActivity activity;
	private ListView list;

	@Before
	public void registerTrack() {
		// 197000 ms long with no preparation delay; ayahs 0 to 78, 26 cycles of 2000+2500+3000
		// plus 2000 for ayah 78, add up to exactly this.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.solvira.hajj.recitation.urdu/" + R.raw.qari_basit_hajj),
				new ShadowMediaPlayer.MediaInfo(197000, 0));
	}

	private void start(String position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurahActivity.class);
		intent.putExtra("curr_position", position);
		controller = Robolectric.buildActivity(SurahActivity.class, intent).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.lesson_list);
	}

	private MediaPlayer player() {
		// Reads the private field by name, so renaming mPlayer breaks every test that uses it.
		return ReflectionHelpers.getField(activity, "mPlayer");
	}

	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private boolean highlighted(int position) {
		LinearLayout item = row(position).findViewById(R.id.list_item);
		return ((ColorDrawable) item.getBackground()).getColor() == Color.parseColor("#744eca");
	}

	/** Ayah i lasts 2000 + 500 * (i % 3) ms in hajj_pointer.txt. */
	private void idleFor(long millis) {
		// Runs every post due within millis; 0 runs only what is already due, such as work a click
		// just posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void recitationFollowsTheAyahsToTheEnd() {
		start("5");
		assertTrue(highlighted(5));
		assertFalse(highlighted(0));
		assertTrue(player().isPlaying());
		// Ayah 5 starts at 2000+2500+3000+2000+2500 = 12000 ms by the timings above.
		assertEquals(12000, player().getCurrentPosition(), 100);

		// Ayah 5 lasts 3000 ms, so playback is now at 15000, the start of ayah 6.
		idleFor(3000);
		assertTrue(highlighted(6));

		list.performItemClick(null, 10, 0);
		idleFor(0);
		assertTrue(highlighted(10));
		assertEquals(24500, player().getCurrentPosition(), 100);
		// Ayah 10 lasts 2500 ms: at 2400 the highlight has not moved and 100 ms later it has,
		// pinning the boundary.
		idleFor(2400);
		assertTrue(highlighted(10));
		idleFor(100);
		assertTrue(highlighted(11));

		// Ayah 78 starts at 195000 ms and lasts 2000, ending with the 197000 ms track, so the
		// screen finishes once it plays through.
		start("78");
		idleFor(2000);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void soundBoxPausesAndResumes() {
		start("0");
		CheckBox sound = activity.findViewById(R.id.chk_sound);
		sound.performClick();
		assertFalse(player().isPlaying());
		// While paused, 5000 ms pass with the highlight still on 0, so it follows the player's
		// position, not the clock.
		idleFor(5000);
		assertTrue(highlighted(0));

		sound.performClick();
		assertTrue(player().isPlaying());
		idleFor(2000);
		assertTrue(highlighted(1));
	}

	@Test
	public void translationBoxShowsTheVisibleTranslations() {
		RuntimeEnvironment.getApplication().getSharedPreferences("pref_settings", 0).edit()
				.putBoolean("vsbl_urdu", false).commit();
		start("0");
		assertEquals(View.GONE, row(3).findViewById(R.id.english_text).getVisibility());

		((CheckBox) activity.findViewById(R.id.chk_translation)).performClick();
		TextView english = row(3).findViewById(R.id.english_text);
		assertEquals(View.VISIBLE, english.getVisibility());
		assertEquals("Ayah 3", english.getText().toString());
		assertEquals(View.GONE, row(3).findViewById(R.id.urdu_text).getVisibility());

		controller.pause().resume();
		assertEquals("Ayah 3", ((TextView) row(3).findViewById(R.id.english_text)).getText().toString());
	}

	@Test
	public void ayahMenuAddsBookmarkAndRepeats() {
		start("4");
		// Position 7 is not the ayah being played, 4; it gets only a msg_long_press toast, while
		// position 4 gets the menu.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 7, 0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.msg_long_press), ShadowToast.getTextOfLatestToast());

		list.getOnItemLongClickListener().onItemLongClick(list, null, 4, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("4", new BookMarkDBHandler(activity).Get_BookMarks().get(0).getAyahIndex());

		list.getOnItemLongClickListener().onItemLongClick(list, null, 4, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Item 1 repeats ayah 4, which spans 9500 to 12000 ms: 3000 ms on, playback has looped
		// back once and run 500 ms, giving 10000 with the highlight still on 4.
		idleFor(3000);
		assertTrue(highlighted(4));
		assertEquals(10000, player().getCurrentPosition(), 100);
	}

	@Test
	public void surahButtonsOpenStoreOrInstalledApp() {
		start("0");
		activity.findViewById(R.id.btn_surah_1).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.solvira.Mulk.Recitation.urdu", store.getDataString());

		String pkg = "com.solvira.Rehman.Recitation.urdu";
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		// Registers the package with a MAIN/LAUNCHER activity so the package manager can build a
		// launch intent; the button then starts that activity instead of a store page.
		shadowOf(activity.getPackageManager()).installPackage(info);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);

		activity.findViewById(R.id.btn_surah_4).performClick();
		assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
	}
}
