package com.ralnoto.vaa8;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
