/*
 * Keeps app settings as strings in a private SharedPreferences store, with defaults for a fixed
 * set of keys held in settingsArray. The constructor compares the stored dataBaseVersion with the
 * app version passed in. When they differ, it rewrites every known key to its default and stores
 * the new version. Reads fall back to the array default whenever the stored value is missing or
 * equals "DEFAULT".
 */
package com.solvira.hajj.recitation.urdu.db;

import android.content.Context;
import android.content.SharedPreferences;

public class DataBaseHandler {

	private final String version;
	private final String SETTINGS = "MEETING_AAP_SETTINGS";
	private final SharedPreferences score_log;
	private final SharedPreferences settings;
	private final String SCORE_LOG = "MEETING_AAP_CCALL_LOG";

	private final String[][] settingsArray = { { "dataBaseVersion", "0" },
			{ "access_token", "" }, { "access_expires", "0" },
			{ "twitter_key", "" }, { "twitter_secret", "" } };

	public DataBaseHandler(Context context, String appVersion) {
		version = appVersion;
		score_log = context.getSharedPreferences(SCORE_LOG, Context.MODE_PRIVATE);
		settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		if (getKeyIndex("dataBaseVersion") == -1) {
			createRecordStore();
		} else {
			// With no version stored yet, the array default "0" is compared, so a first run with
			// any other appVersion goes through updateRecordStore.
			if (!getValueForKey("dataBaseVersion").equalsIgnoreCase(version)) {
				updateRecordStore();
			}
		}
	}



	public void createRecordStore() {
		for (int i=0 ; i < settingsArray.length; i++) {
			String key = settingsArray[i][0];
			String value = settingsArray[i][1];
			if (key.equalsIgnoreCase("dataBaseVersion")) {
				value = version;
			}
			updateValueForKey(key, value);
			
		}

	}

	
	public void updateRecordStore() {
		for (int i=0 ; i < settingsArray.length; i++) {
			String key = settingsArray[i][0];
			String value = settingsArray[i][1];
			if (key.equalsIgnoreCase("dataBaseVersion")) {
				value = version;
			}
			updateValueForKey(key, value);
			
		}
	}




	/**
	 * Example: with nothing stored, access_expires comes back as "0" from the array; an unknown
	 * key such as "foo" is written as "DEFAULT" and that string is returned.
	 */
	public String getValueForKey(String key) {
		String result = settings.getString(key, "DEFAULT");
		if (result.equalsIgnoreCase("DEFAULT")) {
			if (getKeyIndex(key) != -1) {
				result = settingsArray[getKeyIndex(key)][1];
			} else {
				updateValueForKey(key, "DEFAULT");
				result = "DEFAULT";
			}
		}

		return result.trim();
	}

	
	public void updateValueForKey(String key, String value) {
		SharedPreferences.Editor editor = settings.edit();
		// Values are trimmed before saving, and commit writes synchronously.
		editor.putString(key, value.trim());
		editor.commit();
	}


	
	public int getKeyIndex(String key) {
		int index = -1;
		for (int i = 0; i < settingsArray.length; i++) {
			if (key.equalsIgnoreCase(settingsArray[i][0])) {
				index = i;
				break;
			}
		}
		return index;
	}


	
	/**
	 * Writes "DEFAULT" under the SCORE_LOG key in the separate score_log store; the settings store
	 * is left as it is.
	 */
	public void clearScoreList() {
		SharedPreferences.Editor editor = score_log.edit();
		editor.putString(SCORE_LOG, "DEFAULT");
		editor.commit();
	}

}
