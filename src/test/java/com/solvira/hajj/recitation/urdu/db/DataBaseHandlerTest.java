/*
 * Checks a key-value store tied to an app version string: a new store reports its version, "0" for
 * access_expires and "DEFAULT" for unknown keys. Values are trimmed on write and persist to a new
 * instance of the same version, while building one with another version leaves twitter_key empty.
 * clearScoreList resets an entry in another preferences file to "DEFAULT".
 */
package com.solvira.hajj.recitation.urdu.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void keepsSettingsPerAppVersion() {
		DataBaseHandler store = new DataBaseHandler(context, "1.0");
		assertEquals("1.0", store.getValueForKey("dataBaseVersion"));
		assertEquals("0", store.getValueForKey("access_expires"));
		assertEquals("DEFAULT", store.getValueForKey("unknown_key"));

		store.updateValueForKey("twitter_key", "  abc ");
		assertEquals("abc", new DataBaseHandler(context, "1.0").getValueForKey("twitter_key"));

		store = new DataBaseHandler(context, "2.0");
		assertEquals("", store.getValueForKey("twitter_key"));
		assertEquals("2.0", store.getValueForKey("dataBaseVersion"));

		store.clearScoreList();
		assertEquals("DEFAULT", context.getSharedPreferences("MEETING_AAP_CCALL_LOG", 0).getString("MEETING_AAP_CCALL_LOG", null));
	}
}
