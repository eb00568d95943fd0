package com.torronix.Sheldon;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

/**
 * Starts Chartboost with the app's id and signature; Sheldon forwards the lifecycle to it.
 */
public class CBHelper {
	static final String CB_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	static final String CB_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

	/**
	 * Must run before Chartboost.onCreate; SheldonTest expects its start entry ahead of onCreate
	 * in the log.
	 */
	public static void CBInit(Activity activity) {
		Chartboost.startWithAppId(activity, CB_APP_ID, CB_APP_SIGNATURE);
	}
}
