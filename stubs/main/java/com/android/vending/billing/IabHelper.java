/*
 * Stand-in for the in-app billing service, which is not rebuilt here. It answers unpaid: no
 * purchase flow is ever open, so no activity result is one of its own.
 */
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
	private static final String TAG = "Billing";

	/**
	 * Key ignored; the real helper checks signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup() {
		Log.i(TAG, "set up");
	}

	/** True when the result belongs to a purchase flow of this helper. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "result " + requestCode + " " + resultCode);
		return false;
	}

	public void dispose() {
		Log.i(TAG, "released");
	}
}
