package com.welnoria.dragon;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
