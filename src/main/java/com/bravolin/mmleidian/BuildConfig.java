package com.bravolin.mmleidian;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
