package com.torronix.Sheldon;

import android.content.Context;

import com.flurry.android.FlurryAgent;

/**
 * Flurry analytics: started once with the app's key, one session from each resume to its pause.
 */
public class FlurryHelper {
	static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	public static void FlurryInitWithContext(Context context) {
		FlurryAgent.init(context, FLURRY_API_KEY);
	}

	/**
	 * Pair with OnPause: each session begun on resume must end on the matching pause.
	 */
	public static void OnResume(Context context) {
		FlurryAgent.onStartSession(context);
	}

	public static void OnPause(Context context) {
		FlurryAgent.onEndSession(context);
	}
}
