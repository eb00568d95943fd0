/*
 * Checks the static Utilities bridge with a started Sheldon as its context: local push alarms and
 * the notifications they turn into, device and package facts, opening a web page, reflective class
 * calls whose results go back through JNIClassReturn, and the UI and GL thread bridges. Results
 * that reach the native side are read from NativeLibrary.calls, which start() clears.
 */
package com.torronix.Sheldon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import cocos2dcpp.NativeLibrary;

import com.webprancer.google.garfieldchef.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
	Sheldon sheldon;

	@Before
	public void startGame() {
		sheldon = SheldonTest.start();
	}

	@Test
	public void localPushAlarmBecomesNotificationUntilCancelled() throws Exception {
		long now = ShadowSystem.currentTimeMillis();
		Utilities.registerLocalPush("7", "Dinner is ready", "60");
		ShadowAlarmManager alarms = shadowOf(sheldon.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		// The delay argument is in seconds: "60" becomes 60 × 1000 = 60000 ms after now, on the
		// wall clock (RTC).
		assertEquals(now + 60000, alarm.getTriggerAtMs());

		alarm.operation.send();
		// Sending the alarm's PendingIntent queues a broadcast; it reaches the receiver only when
		// the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(sheldon.getSystemService(NotificationManager.class)).getNotification(7);
		assertEquals(sheldon.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("Dinner is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		// assertEquals on the whole flags field, so auto-cancel must be the only flag set.
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags);
		assertEquals(Sheldon.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		Utilities.cancelLocalPush("7");
		// Cancelling by the same id must remove the scheduled alarm.
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void receiverIgnoresOtherPushTypes() {
		// An intent with type 1 must post no notification.
		new LocalPushReceiver().onReceive(sheldon, new Intent(LocalPushReceiver.PushAction).putExtra("type", 1).putExtra("id", 3));
		assertTrue(shadowOf(sheldon.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
	}

	@Test
	public void deviceAndAppFacts() throws Exception {
		String uuid = Utilities.GetUUID();
		assertEquals(uuid, new String(Files.readAllBytes(new File(sheldon.getFilesDir(), "INSTALLATION").toPath())));
		// 36 characters is the standard UUID text form, 32 hex digits and 4 hyphens; the same
		// value must be stored in the INSTALLATION file.
		assertEquals(36, uuid.length());

		Locale.setDefault(Locale.FRANCE);
		assertEquals("fr", Utilities.GetCurrentLanguage());
		assertEquals("FR", Utilities.getDeviceCountryCode());
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
		// GMT+08:00 is 8 × 3600 = 28800 seconds ahead, so the offset is in seconds.
		assertEquals(28800, Utilities.getTimeZoneOffset());

		// Expected values come from the test build's package info; no expansion file gives an
		// empty path.
		assertEquals("1.0", Utilities.getPackageVersion());
		assertEquals(1, Utilities.getPackageVersionCode());
		assertFalse(Utilities.isApkDebugable());
		assertEquals("", Utilities.getXAPKZipFilePath());
		double running = Utilities.getDeviceRunningSeconds();
		ShadowSystemClock.advanceBy(Duration.ofMillis(90500));
		// Advancing the clock by 90500 ms must raise uptime by 90.5 seconds, within 1e-9.
		assertEquals(running + 90.5, Utilities.getDeviceRunningSeconds(), 1e-9);

		assertTrue(Utilities.isConnected());
		shadowOf(sheldon.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// With no active network info, isConnected must report false rather than fail.
		assertFalse(Utilities.isConnected());
	}

	@Test
	public void webPageOpensInBrowserAndNoBrowserIsNoCrash() {
		Utilities.showWebHtml("https://example.com/help");
		Intent browser = shadowOf(sheldon).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("https://example.com/help"), browser.getData());

		// With checkActivities on, starting an activity that nothing can handle throws in
		// Robolectric; the second call must neither throw nor record a started activity.
		shadowOf(sheldon.getApplication()).checkActivities(true);
		Utilities.showWebHtml("https://example.com/help");
		assertNull(shadowOf(sheldon).getNextStartedActivity());
	}

	/**
	 * Target for JNIClassCall: boxed parameter types, so the class names in the JSON arguments
	 * match it; the parts are joined with single spaces.
	 */
	public static String describe(Integer count, Float share, Double price, Boolean hot, String dish) {
		return count + " " + share + " " + price + " " + hot + " " + dish;
	}

	@Test
	public void classCallHandsStringIntAndBooleanResultsBack() {
		Utilities.JNIClassCall("1", UtilitiesTest.class.getName(), "describe",
				"[{\"java.lang.Integer\":\"3\"},{\"java.lang.Float\":\"1.5\"},{\"java.lang.Double\":\"2.25\"},"
				+ "{\"java.lang.Boolean\":\"true\"},{\"java.lang.String\":\"lasagna\"}]");
		Utilities.JNIClassCall("2", "java.lang.Integer", "valueOf", "[{\"java.lang.String\":\"42\"}]");
		Utilities.JNIClassCall("3", "java.lang.Boolean", "valueOf", "[{\"java.lang.String\":\"true\"}]");
		// Each argument is a JSON object from class name to string value; the call id comes back
		// as the second argument, and the return overload follows the result type: String, int or
		// boolean.
		assertEquals(Arrays.asList("JNIClassReturn(String 3 1.5 2.25 true lasagna, 1)", "JNIClassReturn(int 42, 2)",
				"JNIClassReturn(boolean true, 3)"), NativeLibrary.calls);
	}

	@Test
	public void classCallWithoutUsableResultReturnsNothing() {
		Utilities.JNIClassCall("1", "com.torronix.Sheldon.NoSuchClass", "run", "[]");
		Utilities.JNIClassCall("2", "java.lang.Integer", "noSuchMethod", "[]");
		Utilities.JNIClassCall("3", "java.lang.System", "getProperty", "[{\"java.lang.String\":\"no.such.property\"}]");
		Utilities.JNIClassCall("4", "java.lang.Long", "valueOf", "[{\"java.lang.String\":\"5\"}]");
		Utilities.JNIClassCall("5", "java.lang.Integer", "valueOf", "not json");
		// Expects nothing back for a missing class, a missing method, a null result (no such
		// property), a Long result, which matches none of the String, int or boolean returns, and
		// arguments that are not JSON.
		assertTrue(NativeLibrary.calls.isEmpty());
	}

	@Test
	public void threadBridgesRunOnUiAndGLThreads() throws Exception {
		final List<Thread> ran = new ArrayList<Thread>();
		final Runnable record = new Runnable() {
			@Override
			public void run() {
				ran.add(Thread.currentThread());
			}
		};
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				Utilities.runOnUiThread(record);
			}
		});
		worker.start();
		worker.join();
		// runOnUiThread posts the runnable to the main looper, so nothing has run before that
		// looper is idled.
		assertTrue(ran.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		Utilities.runOnGLThread(record);
		// runOnGLThread runs at once on the calling thread, because Cocos2dxActivity.runOnGLThread
		// calls run() directly; the expected order is the UI-thread run first, then the GL-thread
		// run.
		assertEquals(Arrays.asList(Looper.getMainLooper().getThread(), Thread.currentThread()), ran);
	}
}
