/*
 * Stand-in for the Chartboost ad SDK, an ad service that is not rebuilt here. It logs the calls it
 * is handed; adOnScreen stands for an interstitial on screen, which the back key closes.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	public static boolean adOnScreen = false;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		// Only logs; the real SDK starts an ad session.
		Log.i(TAG, "start " + appId);
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	/** True when an ad was on screen; it is closed then. */
	public static boolean onBackPressed() {
		boolean closed = adOnScreen;
		adOnScreen = false;
		return closed;
	}
}
