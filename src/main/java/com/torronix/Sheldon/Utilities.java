/*
 * Static bridge used by native game code and by the other helpers. It supplies device and app
 * facts, a per-install ID and local notification scheduling. It also provides a reflection
 * dispatcher that sends results back to native code, and hops to the UI or GL thread. Most methods
 * reach the app through Sheldon.getInstance() and so need Sheldon.onCreate to have run; the push
 * methods use Cocos2dxActivity.getContext() instead.
 */
package com.torronix.Sheldon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities {
	private static final String INSTALLATION = "INSTALLATION";
	/**
	 * The install ID, cached after the first GetUUID call and guarded by that method's lock.
	 */
	private static String sID = null;

	/**
	 * Reads the whole file into a String using the platform charset; the file holds only the UUID
	 * written by writeInstallationFile.
	 */
	private static String readInstallationFile(File installation)
			throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		try {
			byte[] bytes = new byte[(int) f.length()];
			f.readFully(bytes);
			return new String(bytes);
		} finally {
			f.close();
		}
	}

	private static void writeInstallationFile(File installation)
			throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		try {
			// A random UUID string of 36 characters (hex groups of 8-4-4-4-12), written once per
			// install.
			String id = UUID.randomUUID().toString();
			out.write(id.getBytes());
		} finally {
			out.close();
		}
	}

	public static int getTimeZoneOffset() {
		TimeZone tz = TimeZone.getDefault();
		Date now = new Date();
		// getOffset includes daylight saving in effect at this moment; for UTC+8 it gives
		// 28,800,000 ms, which is returned as 28800.
		int offsetFromUtc = tz.getOffset(now.getTime()) / 1000; // in seconds
		return offsetFromUtc;
	}

	/**
	 * The first call creates the file in app-private storage if needed and caches its contents;
	 * later calls return the cache. synchronized stops two first calls from racing, and any I/O
	 * failure is rethrown unchecked.
	 */
	public synchronized static String GetUUID() {
		if (sID == null) {
			File installation = new File(Sheldon.getInstance().getFilesDir(), INSTALLATION);
			try {
				if (!installation.exists())
					writeInstallationFile(installation);
				sID = readInstallationFile(installation);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return sID;
	}
	public static String GetCurrentLanguage() {
		return Locale.getDefault().getLanguage();
	}
	public static void showWebHtml(String url){
		Uri uriUrl = Uri.parse(url);
		Intent browser = new Intent(Intent.ACTION_VIEW, uriUrl);
		try {
			Sheldon.getInstance().startActivity(browser);
		}catch (ActivityNotFoundException e){
			// A URL that no installed app can open is logged and otherwise ignored.
			Log.e("showWebHtml:", e.getMessage());
		}
	}
	
	public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) Sheldon.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the service or the active network is missing.
        if(cm != null && cm.getActiveNetworkInfo() != null) 
            return cm.getActiveNetworkInfo().isConnected();
        return false;
	}
	
	public static String getPackageVersion () {
		Context mainContext = Sheldon.getInstance();
		PackageManager packageManager = mainContext.getPackageManager();
		String version = "";
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(mainContext.getPackageName(), 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return version;
	}
	
	public static int getPackageVersionCode () {
		Context mainContext = Sheldon.getInstance();
		PackageManager packageManager = mainContext.getPackageManager();
		int version = 0;
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(mainContext.getPackageName(), 0);
			version = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return version;
	}
	
	public static void registerLocalPush(String identifier, String message, String delay) {
		// delay is in seconds as a decimal string, so "60" fires 60,000 ms from now. identifier
		// must parse as an int, otherwise NumberFormatException is thrown.
		long t = Long.parseLong(delay) * 1000 + System.currentTimeMillis();

		Intent intent = new Intent(Cocos2dxActivity.getContext(), LocalPushReceiver.class);
		intent.setAction(LocalPushReceiver.PushAction);
		intent.putExtra("id", Integer.parseInt(identifier));
		intent.putExtra("content", message);
		// type 2 marks a local push
		intent.putExtra("type", 2);
		
		// The identifier is the request code, and FLAG_CANCEL_CURRENT cancels any earlier pending
		// intent for the same identifier, so registering again reschedules it.
		PendingIntent sender = PendingIntent.getBroadcast(Cocos2dxActivity.getContext(), Integer.parseInt(identifier), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarm = (AlarmManager)Cocos2dxActivity.getContext().getSystemService(Context.ALARM_SERVICE);
		// RTC takes wall-clock time and does not wake a sleeping device; the alarm is delivered
		// when the device next wakes.
		alarm.set(AlarmManager.RTC, t, sender);
	}
	
	public static void cancelLocalPush(String identifier) {
		// Uses the same receiver, action and request code as registerLocalPush for this identifier
		// before cancelling.
		Intent intent = new Intent(Cocos2dxActivity.getContext(), LocalPushReceiver.class);
		intent.setAction(LocalPushReceiver.PushAction);
		intent.putExtra("id", Integer.parseInt(identifier));
		
		PendingIntent sender = PendingIntent.getBroadcast(Cocos2dxActivity.getContext(), Integer.parseInt(identifier), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager)Cocos2dxActivity.getContext().getSystemService(Context.ALARM_SERVICE); 
		alarmManager.cancel(sender);
	}
	
	/**
	 * Implemented natively; TJHelper sends events such as TJClose through it.
	 */
	public static native void JNISendMessage(String pMessage, String pValue);
	
	/**
	 * Calls a static Java method by reflection. callid identifies the call when the result is
	 * passed back, classname and methodname name the method, and args is a JSON array of
	 * single-key objects mapping a class name to its value,
	 * e.g. ("[{\"java.lang.Integer\":\"1\"}, {\"java.lang.String\":\"abc\"}]")
	 */
	public static void JNIClassCall (final String callid, String classname, final String methodname, String args) {
		
		Class<?> cls;
		try {
			cls = Class.forName(classname);
			JSONArray jsonArray = new JSONArray(args);
			int argCount  = jsonArray.length();
			Object[] arr = new Object[argCount];
			Class[] parameterTypes = new Class[argCount];
			
			// Only the first key of each object is read. Its name is loaded as the parameter class
			// and the value string is converted to that type, so {"java.lang.Integer":"1"} gives
			// Integer.class and 1. Types other than the five below leave the argument null.
			for (int i = 0; i < argCount; i++) {
				JSONObject arg = jsonArray.getJSONObject(i);
				Iterator<String> argItr = arg.keys();
				if (argItr.hasNext()) {
					String argType = argItr.next();
					String value = arg.getString(argType);
			        parameterTypes[i] = Class.forName(argType);
			        if(parameterTypes[i].getName() == Integer.class.getName()) { 
			        	arr[i] = Integer.parseInt(value);
			        } else if(parameterTypes[i].getName() == Float.class.getName()) { 
			        	arr[i] = Float.parseFloat(value);
			        } else if(parameterTypes[i].getName() == Double.class.getName()) { 
			        	arr[i] = Double.parseDouble(value);
			        } else if(parameterTypes[i].getName() == Boolean.class.getName()) { 
			        	arr[i] = Boolean.parseBoolean(value);
			        } else if(parameterTypes[i].getName() == String.class.getName()) { 
			        	arr[i] = value;
			        }
				}
	
			}
			
			// getMethod matches the wrapper types exactly, so the target must be public and
			// declare Integer, Float, Double, Boolean or String parameters, not int or float.
			// Invoking with a null receiver requires a static method.
			Method m = cls.getMethod(methodname, parameterTypes);
			Object ret = m.invoke(null, arr);
			// Only String, Integer and Boolean results reach native code, tagged with callid;
			// void, null and other return types send nothing.
			if (ret != null) {
				if (ret.getClass().getName() == String.class.getName()) {
					JNIClassReturn((String)ret, callid);
				} else if (ret.getClass().getName() == Integer.class.getName()) {
					JNIClassReturn(((Integer)ret).intValue(), callid);
				} else if (ret.getClass().getName() == Boolean.class.getName()) {
					JNIClassReturn(((Boolean)ret).booleanValue(), callid);
				}
				
			} 
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (JSONException exception) {
			exception.printStackTrace();
		}		
	}
	
	public static native void JNIClassReturn(String ret, String callid);
	public static native void JNIClassReturn(int ret, String callid);	
	public static native void JNIClassReturn(boolean ret, String callid);
	
	public static void runOnUiThread(Runnable r) {
		Sheldon.getInstance().runOnUiThread(r);
	}
	
	/**
	 * Queues r on the Cocos2d-x GL thread through the activity; the Fuse callbacks use it before
	 * calling into native code.
	 */
	public static void runOnGLThread(Runnable r)
	{
		Sheldon.getInstance().runOnGLThread(r);
	}
	
	public static String getDeviceCountryCode()
	{
		return Locale.getDefault().getCountry();
	}
	
	public static boolean isApkDebugable () {
		try
	    {
	        ApplicationInfo info = Sheldon.getInstance().getApplicationInfo();
	        // Reads the manifest's debuggable flag, and returns false if it cannot be read.
	        return ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
	    }
	    catch(Exception e)
	    {
	       
	    }
		return false;
	}

	public static String getXAPKZipFilePath() {
	        return "";

	}
	
	public static double getDeviceRunningSeconds() {
		// elapsedRealtime counts milliseconds since boot, including deep sleep, so 90500 ms
		// returns 90.5.
		return SystemClock.elapsedRealtime() / (double) 1000;
	}
}
