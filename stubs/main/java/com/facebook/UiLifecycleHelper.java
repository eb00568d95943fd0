/*
 * Stand-in for the Facebook SDK's lifecycle helper, a sign-in service that is not rebuilt here.
 * It logs each step of the session that it keeps in step with the activity.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class UiLifecycleHelper {
	private static final String TAG = "Facebook";

	public UiLifecycleHelper(Activity activity) {
	}

	public void onCreate(Bundle savedInstanceState) {
		// Saved state ignored; Facebook's helper restores sessions.
		Log.i(TAG, "session created");
	}

	public void onResume() {
		Log.i(TAG, "session resumed");
	}

	public void onPause() {
		Log.i(TAG, "session paused");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "result " + requestCode + " " + resultCode);
	}
}
