/*
 * Stand-in for the Fuse ad SDK, an ad service that is not rebuilt here. It keeps the session's
 * listener and the zones that have an ad loaded; showing an ad plays it straight to its end and
 * uses it up.
 */
package com.fusepowered;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class FuseSDK {
	private static final int NETWORK_FUSE = 0;
	private static final int MEDIA_VIDEO = 1;
	private static FuseSDKListener sListener = null;
	private static final Set<String> sLoadedZones = new HashSet<String>();

	public static void startSession(String appId, Activity activity, FuseSDKListener listener, HashMap<String, String> options) {
		sListener = listener;
	}

	public static void preloadAdForZoneID(String zoneId) {
		sLoadedZones.add(zoneId);
	}

	public static boolean isAdAvailableForZoneID(String zoneId) {
		return sLoadedZones.contains(zoneId);
	}

	public static void showAdForZoneID(String zoneId, HashMap<String, String> options) {
		if (!sLoadedZones.remove(zoneId)) {
			sListener.adFailedToDisplay();
			return;
		}
		// Plays at once, on this thread; Fuse shows ads asynchronously.
		sListener.adDidShow(NETWORK_FUSE, MEDIA_VIDEO);
		sListener.rewardedAdCompleteWithObject(new RewardedInfo());
		sListener.adWillClose();
	}
}
