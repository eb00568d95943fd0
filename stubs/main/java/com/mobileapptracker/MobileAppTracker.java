/*
 * Stand-in for the MobileAppTracker install and session tracking SDK, a tracking service that is
 * not rebuilt here. It logs what it is given and each session measured.
 */
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MobileAppTracker {
	private static final String TAG = "MobileAppTracker";
	private static final MobileAppTracker sInstance = new MobileAppTracker();

	public static MobileAppTracker getInstance() {
		return sInstance;
	}

	public static void init(Context context, String advertiserId, String conversionKey) {
		Log.i(TAG, "init " + advertiserId);
	}

	public void setAndroidId(String androidId) {
		Log.i(TAG, "androidId " + androidId);
	}

	public void setDeviceId(String deviceId) {
		Log.i(TAG, "deviceId " + deviceId);
	}

	public void setMacAddress(String macAddress) {
		Log.i(TAG, "macAddress " + macAddress);
	}

	public void setReferralSources(Activity activity) {
		Log.i(TAG, "referral " + activity.getCallingPackage());
	}

	public void measureSession() {
		Log.i(TAG, "session measured");
	}
}
