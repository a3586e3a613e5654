/*
 * Holds compile-time constants: a preference file name and its keys, default text colors, integer
 * action codes, other apps' package names, and store link prefixes. Since they are static final
 * strings and ints, code that reads them gets the values inlined, so changing one needs its users
 * recompiled.
 */
package com.solvira.hajj.recitation.urdu.util;

public class MyConstants {
	public static final int AD_ON_FINISH = 1000;
	
	//Prefrance
	public static final String PREF_NAME = "pref_settings";
	// Colors
	public static final String COLOR_ENGLISH = "#2fca05";
	/**
	 * Colors are kept as hex strings, not ints, so they can be stored and parsed as text.
	 */
	public static final String COLOR_URDU = "#fbbb1a";
	public static final String COLOR_ARABIC = "#ffffff";
	public static final String COLOR_CURRENT_AYAH = "#744eca";
	// keys
	public static final String KEY_PREF_CLR_ENGLISH = "clr_english";
	public static final String KEY_PREF_CLR_URDU = "clr_urdu";
	public static final String KEY_PREF_CLR_ARABIC = "clr_arabic";
	public static final String KEY_PREF_SIZ_ENGLISH = "siz_english";
	public static final String KEY_PREF_SIZ_URDU = "siz_urdu";
	public static final String KEY_PREF_SIZ_ARABIC = "siz_arabic";
	public static final String KEY_PREF_VSBL_ENGLISH = "vsbl_english";
	public static final String KEY_PREF_VSBL_URDU = "vsbl_urdu";
	//Message Action
	public static final int GAME_EXIT= 500;
	/**
	 * The action codes 500 and 600 differ so a receiver can tell them apart; new codes must stay
	 * distinct.
	 */
	public static final int CHANGE_COLOR = 600;
	
	//Ad Package
	public static final String AD_PKG_1 = "com.solvira.muhammad.recitation.urdu";
	public static final String AD_PKG_2 = "com.solvira.yusuf.Recitation.Urdu";
	public static final String AD_PKG_3 = "com.solvira.mariyam.recitation.urdu";
	public static final String AD_PKG_4 = "com.solvira.Sajdah.Recitation.mp3";
	public static final String AD_PKG_5 = "com.prayertime.DuaAzkar.Recitation";
	
	//Open Package
	public static final String OPEN_SURAH_1 = "com.solvira.Mulk.Recitation.urdu";
	public static final String OPEN_SURAH_2 = "com.solvira.waqiah.Recitation.urdu";
	public static final String OPEN_SURAH_3 = "com.solvira.yaseen.Recitation.urdu";
	public static final String OPEN_SURAH_4 = "com.solvira.Rehman.Recitation.urdu";
	
	public static final String APP_NAME = "Surah Hajj";
	/**
	 * Matches this class's own package prefix.
	 */
	public static final String APP_PACKAGE_NAME = "com.solvira.hajj.recitation.urdu";
	//URL
	public static final String GOOGLE_APP_PREFIX = "https://play.google.com/store/apps/details?id=";
	/**
	 * Each prefix expects a package name appended, as in GOOGLE_APP_PREFIX + APP_PACKAGE_NAME; the
	 * market scheme targets the store app, not a browser.
	 */
	public static final String GOOGLE_APP_PREFIX_MART = "market://details?id=";
	public static final String AMAZON_APP_PREFIX = "http://www.amazon.com/gp/mas/dl/android?p=";
	/**
	 * Same value as GOOGLE_APP_PREFIX.
	 */
	public static final String APP_PREFIX = "https://play.google.com/store/apps/details?id=";
	/**
	 * Unlike the prefixes, this and the two below are complete links needing nothing appended.
	 */
	public static final String AMAZON_STORE = "http://www.amazon.com/gp/mas/dl/android?p=\"SampleStudio\"&showAll=1";
	public static final String GOOGLE_STORE = "market://search?q=pub:\"SampleStudio\"";
	public static final String APP_STORE = "market://search?q=pub:\"SampleStudio\"";
}
