/*
 * Stand-in for the Flurry analytics SDK, a tracking service that is not rebuilt here. It logs the
 * start and each session.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "Flurry";

	public static void init(Context context, String apiKey) {
		Log.i(TAG, "init " + apiKey);
	}

	public static void onStartSession(Context context) {
		Log.i(TAG, "session begun");
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended");
	}
}
