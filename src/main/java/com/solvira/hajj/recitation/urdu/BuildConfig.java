package com.solvira.hajj.recitation.urdu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
