/*
 * Starts Sheldon under Robolectric and checks what it sets up: the GL view's buffer sizes, the
 * hidden system bars, and the order in which each service SDK is called through the lifecycle. The
 * SDK classes log under the tags in SERVICES, so serviceLog filters Robolectric's log down to
 * those calls; start and serviceLog are shared with the other test classes.
 */
package com.torronix.Sheldon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cocos2dcpp.NativeLibrary;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowViewConfiguration;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SheldonTest {
	static final List<String> SERVICES = Arrays.asList("Facebook", "Flurry", "Chartboost", "MobileAppTracker", "Billing", "Tapjoy", "currentPoints");

	/** Sheldon through create, start and resume, with nothing yet reached on the native side. */
	static Sheldon start() {
		// setup() runs create, start and resume; NativeLibrary.calls is a static list, so clearing
		// it leaves only calls made after start-up.
		Sheldon sheldon = Robolectric.buildActivity(Sheldon.class).setup().get();
		NativeLibrary.calls.clear();
		return sheldon;
	}

	/** What the services' SDKs were handed, in order. */
	static List<String> serviceLog() {
		List<String> log = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (SERVICES.contains(item.tag)) {
				log.add(item.tag + " " + item.msg);
			}
		}
		return log;
	}

	@Test
	public void startShowsGLViewHidesBarsAndSetsUpServices() {
		Sheldon sheldon = start();

		View content = ((ViewGroup) sheldon.findViewById(android.R.id.content)).getChildAt(0);
		// GLSurfaceView keeps its config chooser private, so the sizes are read by reflection; the
		// expected values are 8 bits per colour and alpha channel, a 16-bit depth buffer and an
		// 8-bit stencil buffer.
		Object chooser = ReflectionHelpers.getField((Cocos2dxGLSurfaceView) content, "mEGLConfigChooser");
		String[] sizes = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
		int[] config = new int[sizes.length];
		for (int i = 0; i < sizes.length; i++) {
			config[i] = ReflectionHelpers.<Integer>getField(chooser, sizes[i]);
		}
		assertArrayEquals(new int[] {8, 8, 8, 8, 16, 8}, config);

		int hidden = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
		View decor = sheldon.getWindow().getDecorView();
		assertEquals(hidden, decor.getSystemUiVisibility());
		// With no permanent menu key, the hide runnable must add SYSTEM_UI_FLAG_HIDE_NAVIGATION to
		// the flags set during start-up.
		ShadowViewConfiguration.setHasPermanentMenuKey(false);
		sheldon.mHideRunnable.run();
		assertEquals(hidden | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility());

		assertSame(sheldon, FuseHelper.s_mainActivity);
		assertTrue(TJHelper.TJIsAble());
		// Order matters: create-phase calls come before Chartboost onStart, then the resume-phase
		// calls; the referral is null because getCallingPackage gives null for an activity not
		// started for a result.
		assertEquals(Arrays.asList("Facebook session created", "Flurry init YOUR_FLURRY_API_KEY",
				"Chartboost start YOUR_CHARTBOOST_APP_ID", "Chartboost onCreate", "currentPoints coins:0",
				"MobileAppTracker init YOUR_MAT_ADVERTISER_ID", "MobileAppTracker androidId null",
				"MobileAppTracker deviceId null", "MobileAppTracker macAddress 02:00:00:00:00:00", "Billing set up",
				"Chartboost onStart", "Facebook session resumed", "Flurry session begun",
				"MobileAppTracker referral null", "MobileAppTracker session measured", "Chartboost onResume"), serviceLog());
	}

	@Test
	public void lifecycleReachesEachService() {
		ActivityController<Sheldon> controller = Robolectric.buildActivity(Sheldon.class).setup();
		ShadowLog.clear();
		// One activity result is expected to reach both Facebook and billing, Facebook first; on
		// teardown billing is released before Chartboost onDestroy.
		controller.get().onActivityResult(64206, Activity.RESULT_OK, null);
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("Facebook result 64206 -1", "Billing result 64206 -1",
				"Facebook session paused", "Flurry session ended", "Chartboost onPause", "Chartboost onStop",
				"Billing released", "Chartboost onDestroy"), serviceLog());
	}

	@Test
	public void backKeyClosesChartboostAdFirstThenTheActivity() {
		Sheldon sheldon = start();
		Chartboost.adOnScreen = true;
		// The first press only closes the ad, because Chartboost.onBackPressed returns true and
		// clears adOnScreen; the second press, with no ad on screen, finishes the activity.
		sheldon.onBackPressed();
		assertFalse(Chartboost.adOnScreen);
		assertFalse(sheldon.isFinishing());
		sheldon.onBackPressed();
		assertTrue(sheldon.isFinishing());
	}
}
