/*
 * Stand-in for the zombies game (the host program that JDServer serves): it starts JDServer and
 * records what a purchase hands back, so that a run can read it.
 */
package com.cafgame.residentzombies;

import android.app.Activity;
import android.os.Bundle;

import cn.cmgame.demo.JDServer;

public class StartActivity extends Activity {
	public static String handed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JDServer.initJDSDK(this);
	}

	public static void endPurchaseGameItem(int id, int item) {
		handed = "item " + id + " " + item;
	}

	public static void purchaseFailed() {
		handed = "failed";
	}
}
