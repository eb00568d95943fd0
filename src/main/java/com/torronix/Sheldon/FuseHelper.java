/*
 * Wraps the Fuse SDK as static calls: initWithMainActivity stores the activity, init starts a
 * session with it and a shared listener, and the ad methods check, preload and show ads by zone
 * ID. Most listener callbacks only log. The two events the game needs, an ad closing and a
 * rewarded ad completing, are passed to native code on the GL thread. initWithMainActivity must
 * run before init, because the session is started with the stored activity.
 */
package com.torronix.Sheldon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fusepowered.FuseError;
import com.fusepowered.FuseSDK;
import com.fusepowered.FuseSDKListener;
import com.fusepowered.IAPOfferInfo;
import com.fusepowered.RewardedInfo;
import com.fusepowered.VGOfferInfo;
import com.fusepowered.util.Player;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FuseHelper {
	/**
	 * Both fields are set together by initWithMainActivity; the application context is kept next
	 * to the activity.
	 */
	static Context s_appContext = null;
	static Activity s_mainActivity = null;
	
	/**
	 * The single listener passed to startSession. Most callbacks only write a log line, and
	 * adDidShow and timeUpdated do nothing.
	 */
	static FuseSDKListener s_fuseListener = new FuseSDKListener() {
		@Override
		public void IAPOfferAcceptedWithObject(IAPOfferInfo arg0) {
			Log.e("my debug", "IAPOfferAcceptedWithObject");
		}

		@Override
		public void accountLoginComplete(int arg0, String arg1) {
			Log.e("my debug", "accountLoginComplete");
		}

		@Override
		public void accountLoginError(String arg0, FuseError arg1) {
			Log.e("my debug", "accountLoginError");
		}

		@Override
		public void adAvailabilityResponse(boolean arg0, int arg1) {
			Log.e("my debug", "adAvailabilityResponse");
		}

		@Override
		public void adDidShow(int arg0, int arg1) {

		}

		@Override
		public void adFailedToDisplay() {
			Log.e("my debug", "adFailedToDisplay");
		}

		@Override
		public void adWillClose() {
			Log.e("my debug", "adWillClose");
			// The native handler runs through Utilities.runOnGLThread rather than on the thread
			// the SDK called back on, so game code receives the event on its renderer thread.
			Utilities.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					FuseWillClose();
				}
			});
		}

		@Override
		public void didRecieveGCMRegistrationToken(String arg0) {
			Log.e("my debug", "didRecieveGCMRegistrationToken");
		}

		@Override
		public void friendAccepted(String arg0, FuseError arg1) {
			Log.e("my debug", "friendAccepted");
		}

		@Override
		public void friendAdded(String arg0, FuseError arg1) {
			Log.e("my debug", "friendAdded");
		}

		@Override
		public void friendRejected(String arg0, FuseError arg1) {
			Log.e("my debug", "friendRejected");
		}

		@Override
		public void friendRemoved(String arg0, FuseError arg1) {
			Log.e("my debug", "friendRemoved");
		}

		@Override
		public void friendsListError(FuseError arg0) {
			Log.e("my debug", "friendsListError");
		}

		@Override
		public void friendsListUpdated(ArrayList<Player> arg0) {
			Log.e("my debug", "friendsListUpdated");
		}

		@Override
		public void friendsMigrated(String arg0, FuseError arg1) {
			Log.e("my debug", "friendsMigrated");
		}

		@Override
		public void gameConfigurationReceived() {
			Log.e("my debug", "gameConfigurationReceived");
		}

		@Override
		public void notificationAction(String arg0) {
			Log.e("my debug", "notificationAction");
		}

		@Override
		public void notificationWillClose() {
			Log.e("my debug", "notificationWillClose");
		}

		@Override
		public void purchaseVerification(int arg0, String arg1, String arg2) {
			Log.e("my debug", "purchaseVerification");
		}

		@Override
		public void rewardedAdCompleteWithObject(RewardedInfo arg0) {
			Log.e("my debug", "rewardedAdCompleteWithObject");
			// This uses the same thread hop as adWillClose. The RewardedInfo argument is not
			// passed on, so native code only learns that a rewarded ad completed.
			Utilities.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					FuseCompleted();
				}
			});
		}

		@Override
		public void sessionLoginError(FuseError arg0) {
			Log.e("my debug", "sessionLoginError");
		}

		@Override
		public void sessionStartReceived() {
			Log.e("my debug", "sessionStartReceived");
			
		}

		@Override
		public void timeUpdated(Date arg0) {

		}

		@Override
		public void virtualGoodsOfferAcceptedWithObject(VGOfferInfo arg0) {
			Log.e("my debug", "virtualGoodsOfferAcceptedWithObject");
		}

	};
	/**
	 * Implemented in the native library that Sheldon loads; these are the only Fuse events
	 * forwarded to the game.
	 */
	private static native void FuseCompleted();
	private static native void FuseWillClose();
	
	public static void initWithMainActivity (Activity activity) {
		s_mainActivity = activity;
		s_appContext = s_mainActivity.getApplicationContext();

	}
	
	/**
	 * Starts the session with the activity stored by initWithMainActivity; if that has not run
	 * yet, the activity argument is null.
	 */
	public static void init (String appId) {
		FuseSDK.startSession(appId, s_mainActivity, s_fuseListener, null);

	}

	/**
	 * Returns the SDK's availability for the given zone ID; the SDK is queried once for the log
	 * line and again for the result.
	 */
	public static boolean isAdAvailable (String data) {
		Log.e("my debug", "isAdAvailable : " +FuseSDK.isAdAvailableForZoneID(data));
		return FuseSDK.isAdAvailableForZoneID(data);
		
	} 

	public static void preloadAds (String adId) {
		FuseSDK.preloadAdForZoneID(adId);
	}

	/**
	 * Shows the ad on the UI thread, with options that switch off the pre-roll and post-roll
	 * screens of rewarded ads. data is the zone ID and is final so the Runnable can capture it.
	 */
	public static void showAds (final String data) {
		Utilities.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		    	HashMap<String, String> options = new HashMap<String, String>();
		    	options.put("FuseRewardedAdOptionKey_ShowPreRoll", "false");
		    	options.put("FuseRewardedAdOptionKey_ShowPostRoll", "false");
				FuseSDK.showAdForZoneID(data, options);
			}
		});

	}
}
