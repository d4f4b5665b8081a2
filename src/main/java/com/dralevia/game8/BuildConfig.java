package com.dralevia.game8;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
