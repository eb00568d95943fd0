package com.torronix.Sheldon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.UiLifecycleHelper;

/**
 * Keeps the Facebook SDK's session in step with the main activity. setActivity and onCreate must
 * run first, from Sheldon.onCreate.
 */
public class FacebookAndroid {
	static Activity s_activity = null;
	static UiLifecycleHelper s_uiHelper = null;

	public static void setActivity(Activity activity) {
		s_activity = activity;
	}

	public static void onCreate(Bundle savedInstanceState, Activity activity) {
		// onResume, onPause and onActivityResult use s_uiHelper without a null check, so they
		// throw if called before this.
		s_uiHelper = new UiLifecycleHelper(activity);
		s_uiHelper.onCreate(savedInstanceState);
	}

	public static void onResume() {
		s_uiHelper.onResume();
	}

	public static void onPause() {
		s_uiHelper.onPause();
	}

	// results of the Facebook dialogs started from the activity
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Takes every result, whatever its request code.
		s_uiHelper.onActivityResult(requestCode, resultCode, data);
	}
}
