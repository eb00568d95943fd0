package com.torronix.Sheldon;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;
import com.mobileapptracker.MobileAppTracker;
import com.tapjoy.TapjoyConnect;

import java.util.Hashtable;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Main game activity. It keeps itself in a static field that Utilities and the helpers read
 * through getInstance.
 */
public class Sheldon extends Cocos2dxActivity{
	static {
		System.loadLibrary("cocos2dcpp"); 
	}
	private static Sheldon s_sheldon = null;
	@Override
    protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	// Set before any helper starts, because they reach the activity through getInstance.
    	s_sheldon = this;
    	
    	supportLightsOutMode();
    	
    	FacebookAndroid.setActivity(this);
    	FacebookAndroid.onCreate(savedInstanceState, this);
    	FuseHelper.initWithMainActivity(this);
		FlurryHelper.FlurryInitWithContext(getApplicationContext());
    	
    	CBHelper.CBInit(this);
    	Chartboost.onCreate(this);
    	initTapJoy();

		// Tracker setup failures are caught and printed, so startup goes on without the tracker.
		try {
			// get the MobileAppTracker object
	   	 	MobileAppTracker.getInstance();
			MobileAppTracker.init(this, "YOUR_MAT_ADVERTISER_ID", "YOUR_MAT_CONVERSION_KEY");
		
			// set the google Android ID
			String googleAID = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
			MobileAppTracker.getInstance().setAndroidId(googleAID);
			
			// get the device ID
			TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
			String deviceId = telephonyManager.getDeviceId();
			MobileAppTracker.getInstance().setDeviceId(deviceId);
			
			
			// get the mac address of the device
			try {		
				WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				// A null WifiManager or connection info is caught here, so the device id is still
				// kept when the MAC address cannot be read.
				MobileAppTracker.getInstance().setMacAddress(wm.getConnectionInfo().getMacAddress()); 	
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		SheldonIabHelper.onCreate(this);
    }

	private static Handler sHandler = null;
	
	/**
	 * Returns null before onCreate has run.
	 */
	static Sheldon getInstance() {
		return s_sheldon;
	}
	
	// keeps the system bars hidden, re-hiding them after they reappear
	void supportLightsOutMode(){
		// Only on API 11 and later. It is called again from onResume and onActivityResult, and
		// each call makes a new Handler and listener.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    	sHandler = new Handler();
	        sHandler.post(mHideRunnable);
	        
	        View decorView = getWindow().getDecorView();
	        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
	            @Override
	            public void onSystemUiVisibilityChange(int systemUIVisibility) {
	            	// Any change in visibility hides the bars again after 3 seconds.
	            	sHandler.postDelayed(mHideRunnable, 3000);
	            }
			});
		}
	}
	
	// This snippet hides the system bars.
	Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {

			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
				// On API 19 and later the bars also hide in immersive mode, and on API 14 and later
				// the navigation bar is hidden too, but only when the device has no permanent menu
				// key.
				int flag = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
				
				if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					flag |= View.SYSTEM_UI_FLAG_IMMERSIVE;
				}

				if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !ViewConfiguration.get(getContext()).hasPermanentMenuKey()) {
					flag |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				}
				// Set the IMMERSIVE flag.
				// Set the content to appear under the system bars so that the 
				// content doesn't resize when the system bars hide and show.
				getWindow().getDecorView().setSystemUiVisibility(flag);
			}
		}
	};
	
	// life cycle
    @Override
    protected void onStart() {
        super.onStart();
        Chartboost.onStart(this);

    }
	// life cycle
    @Override
    protected void onPause() {
        super.onPause();
        FacebookAndroid.onPause();
		FlurryHelper.OnPause(this);
    	Chartboost.onPause(this);
    }

    // life cycle
    @Override
    protected void onResume() {
        // The tracker records a session on every resume, after its referral sources are set.
        super.onResume();
        FacebookAndroid.onResume();
		FlurryHelper.OnResume(this);
		MobileAppTracker.getInstance().setReferralSources(this);
		MobileAppTracker.getInstance().measureSession();
    	Chartboost.onResume(this);
    	supportLightsOutMode();

    }
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		FacebookAndroid.onActivityResult(requestCode, resultCode, data);
		SheldonIabHelper.onActivityResult(requestCode, resultCode, data);
		supportLightsOutMode();
	}
	
	/**
	 * TJHelper.Init must come before the connect request, because the helper is passed in as the
	 * connect listener.
	 */
	void initTapJoy() {
		TJHelper.Init(this);
		Hashtable<String,Object> connectFlags = new Hashtable<String,Object>();
		connectFlags.put("enable_logging", "true");
        
		String tapjoyAppID = "YOUR_TAPJOY_APP_ID";
		String tapjoySecretKey = "YOUR_TAPJOY_SECRET_KEY";
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), tapjoyAppID, tapjoySecretKey, connectFlags, TJHelper.getInstance());
	}
	
	// release the billing helper and Chartboost
	@Override
	public void onDestroy() {
		super.onDestroy();
		SheldonIabHelper.onDestroy();
		Chartboost.onDestroy(this);

    }

    // call the cb
    @Override
    protected void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }
	
    // let Chartboost handle the back key first
    @Override
	public void onBackPressed() {
    		// The activity's own back handling runs only when Chartboost does not consume the key.
    		if (!Chartboost.onBackPressed())
    			super.onBackPressed();
    }
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		
		// RGBA8888 with 16-bit depth and 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
		return glSurfaceView;
	}
}
