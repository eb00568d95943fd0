/*
 * Stand-in for the Tapjoy SDK, an ad and offer-wall service that is not rebuilt here. It keeps
 * the user's balance of tap points, which offers completed on Tapjoy's side raise (tapPoints);
 * the offer wall opens and closes at once. As the SDK does when it fetches the balance, points
 * earned since the last fetch go to the earned-points notifier.
 */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class TapjoyConnect {
	private static final String CURRENCY = "coins";
	private static final int VIEW_OFFER_WALL = 1;
	private static TapjoyConnect sInstance = null;

	public int tapPoints = 0;
	private int mKnownPoints = 0;
	private TapjoyViewNotifier mViewNotifier = null;
	private TapjoyEarnedPointsNotifier mEarnedNotifier = null;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey, Hashtable<String, Object> flags, TapjoyConnectNotifier notifier) {
		sInstance = new TapjoyConnect();
		// Always succeeds at once, unlike Tapjoy's, which connects over the network and may call
		// connectFail.
		notifier.connectSuccess();
	}

	/** Null until requestTapjoyConnect. */
	public static TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		mViewNotifier = notifier;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		mEarnedNotifier = notifier;
	}

	public void showOffers() {
		mViewNotifier.viewWillOpen(VIEW_OFFER_WALL);
		mViewNotifier.viewDidOpen(VIEW_OFFER_WALL);
		mViewNotifier.viewWillClose(VIEW_OFFER_WALL);
		mViewNotifier.viewDidClose(VIEW_OFFER_WALL);
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		int earned = tapPoints - mKnownPoints;
		mKnownPoints = tapPoints;
		if (earned > 0 && mEarnedNotifier != null) {
			mEarnedNotifier.earnedTapPoints(earned);
		}
		notifier.getUpdatePoints(CURRENCY, tapPoints);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > tapPoints) {
			notifier.getSpendPointsResponseFailed("balance of " + tapPoints + " is below " + amount);
			return;
		}
		tapPoints -= amount;
		mKnownPoints = tapPoints;
		notifier.getSpendPointsResponse(CURRENCY, tapPoints);
	}

	public void actionComplete(String actionId) {
		Log.i("Tapjoy", "actionComplete " + actionId);
	}
}
