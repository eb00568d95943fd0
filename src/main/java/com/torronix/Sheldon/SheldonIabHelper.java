package com.torronix.Sheldon;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IabHelper;

/**
 * In-app billing for the main activity: set up in onCreate, handed the purchase flow's activity
 * results, and released in onDestroy.
 */
public class SheldonIabHelper {
	static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	static IabHelper s_iabHelper = null;

	public static void onCreate(Activity activity) {
		s_iabHelper = new IabHelper(activity, BASE64_PUBLIC_KEY);
		s_iabHelper.startSetup();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Throws before onCreate or after onDestroy, since s_iabHelper is null then.
		s_iabHelper.handleActivityResult(requestCode, resultCode, data);
	}

	public static void onDestroy() {
		s_iabHelper.dispose();
		// Cleared after dispose, so the released helper is never reached again.
		s_iabHelper = null;
	}
}
