/*
 * Holds the single listener object for Tapjoy callbacks and exposes static calls for the offer
 * wall, point queries and action completion. Sheldon.initTapJoy calls Init with the activity and
 * passes getInstance() to requestTapjoyConnect. On success, the same instance registers for view
 * and earned-points events. Points a user earns are reported to native code, spent back on the
 * Tapjoy side and announced in a toast.
 */
package com.torronix.Sheldon;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyViewNotifier;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TJHelper  implements TapjoyViewNotifier,
								    TapjoyNotifier,
								    TapjoyEarnedPointsNotifier,
								    TapjoyConnectNotifier, 
								    TapjoySpendPointsNotifier
{
	static TJHelper _helper = null;
	/**
	 * True only after connectSuccess; connectFail resets it, and TJIsAble reports its value.
	 */
	boolean _isAble = false;
	/**
	 * The activity used to reach the UI thread for toasts; it stays null until Init runs.
	 */
	Cocos2dxActivity _context = null;
	private TJHelper() {	
		
	}
	
	static TJHelper getInstance() {
		if ( _helper == null ) {
			_helper = new TJHelper();
		}
		return _helper;
	}
	
	 public static void Init(Cocos2dxActivity context) {
		getInstance()._context = context;
	 }
	 
	 // show offerwall
	 public static void TJOfferWall() {
		 TapjoyConnect.getTapjoyConnectInstance().showOffers();
	 }

	 public static boolean TJIsAble() {
		 return getInstance()._isAble;
	 }
	 
	 // get points
	 public static void TJGetTapPoints() {
		 TapjoyConnect.getTapjoyConnectInstance().getTapPoints(getInstance());
	 }

	 public static void TJFinishStage(String actionID) {
		 TapjoyConnect.getTapjoyConnectInstance().actionComplete(actionID);
	 }
	
	@Override
	public void connectFail() {
		_isAble = false;
	}

	@Override
	public void connectSuccess() {
		_isAble = true;
		// Registers for offer-view and earned-points events, then requests the current balance,
		// which arrives in getUpdatePoints.
		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(TJHelper.getInstance());
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	}
	
	@Override
	public void viewDidClose(int viewType) {
		// Tells native code the offer wall closed, then requests the balance again.
		Utilities.JNISendMessage("TJClose", "");
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	}

	@Override
	public void viewDidOpen(int viewType) {
	}

	@Override
	public void viewWillClose(int viewType) {
	}

	@Override
	public void viewWillOpen(int viewType) {
	}
	
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		Log.e("currentPoints", currencyName + ":" + pointTotal);
	}
	
	/**
	 * Tapjoy Get Currency Response.
	 * 
	 * @param error
	 *            - error message.
	 */
	@Override
	public void getUpdatePointsFailed(String error) {
		Log.e("getUpdatePointsFailed", error);

	}
	
	/**
	 * Earn TapPoints Notifier. Called when a user has successfully earned Tap
	 * Points from an offers completion.
	 * 
	 * @param amount
	 *            - reward amount.
	 */
  	@Override
	public void earnedTapPoints(int amount) {
		Utilities.JNISendMessage("TJEventOnEarned", "" + amount);
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(amount, this);
		showPopupMessage("+ "+ amount + " coins");
	}


  	@Override
  	public void getSpendPointsResponse(String currencyName, int pointTotal) {
  		
  	}

  	@Override
  	public void getSpendPointsResponseFailed(String error) {
  		
  	}
    // show pop up message.
    private void showPopupMessage(final String text) {
     _context.runOnUiThread(new Runnable()
     {
       @Override
       public void run()
       {
           Toast t = Toast.makeText(_context.getApplicationContext(), text, Toast.LENGTH_SHORT);
           t.setGravity(Gravity.CENTER, 0, 0);
           t.show();
       }
     });
    }
	  	
}
