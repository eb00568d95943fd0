/*
 * Drives the Fuse and Tapjoy helpers through this build's FuseSDK and TapjoyConnect classes,
 * reading what reached the native side from NativeLibrary.calls, which each test starts empty
 * through SheldonTest.start.
 */
package com.torronix.Sheldon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cocos2dcpp.NativeLibrary;

import com.tapjoy.TapjoyConnect;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Before
	public void startGame() {
		SheldonTest.start();
	}

	@Test
	public void fuseRewardedAdReachesNativeSide() {
		FuseHelper.init("fuse-app");
		FuseHelper.preloadAds("reward");
		// A preloaded zone plays once: FuseSDK.showAdForZoneID removes the zone as it shows the
		// ad, so availability is false afterwards.
		assertTrue(FuseHelper.isAdAvailable("reward"));
		FuseHelper.showAds("reward");
		assertEquals(Arrays.asList("FuseCompleted()", "FuseWillClose()"), NativeLibrary.calls);
		assertFalse(FuseHelper.isAdAvailable("reward"));
	}

	@Test
	public void fuseZoneWithNothingLoadedShowsNoAd() {
		FuseHelper.init("fuse-app");
		// The zone was never preloaded, so FuseSDK reports adFailedToDisplay and nothing may reach
		// the native side.
		FuseHelper.showAds("empty");
		assertEquals(Collections.emptyList(), NativeLibrary.calls);
	}

	@Test
	public void tapjoyOfferWallPointsAreEarnedSpentAndShown() {
		assertTrue(TJHelper.TJIsAble());
		TapjoyConnect tapjoy = TapjoyConnect.getTapjoyConnectInstance();
		tapjoy.tapPoints = 5;
		TJHelper.TJOfferWall();
		// TapjoyConnect.getTapPoints reports points earned since the last fetch, 5 − 0 known = 5;
		// the expected balance of 0 means all 5 were then spent.
		assertEquals(Arrays.asList("JNISendMessage(TJClose, )", "JNISendMessage(TJEventOnEarned, 5)"), NativeLibrary.calls);
		assertEquals(0, tapjoy.tapPoints);
		assertEquals("+ 5 coins", ShadowToast.getTextOfLatestToast());

		TJHelper.TJGetTapPoints();
		TJHelper.TJFinishStage("stage-1");
		List<String> log = SheldonTest.serviceLog();
		// Only the last two entries are compared, because start-up already logged service entries.
		assertEquals(Arrays.asList("currentPoints coins:0", "Tapjoy actionComplete stage-1"), log.subList(log.size() - 2, log.size()));
	}
}
