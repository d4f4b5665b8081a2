/*
 * Game activity that, after the base onCreate has run, stores itself in the static context field
 * and passes itself to MymmPay's init.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.dorvitia.mypay.MymmPay;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static Activity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		MymmPay.getInstance().init(this);
	}
}
