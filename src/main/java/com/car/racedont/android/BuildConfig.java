package com.car.racedont.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
