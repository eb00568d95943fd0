/*
 * Stand-in for the Fuse ad SDK's listener, an ad service that is not rebuilt here: the callbacks
 * that FuseHelper implements.
 */
package com.fusepowered;

import com.fusepowered.util.Player;

import java.util.ArrayList;
import java.util.Date;

public interface FuseSDKListener {
	void IAPOfferAcceptedWithObject(IAPOfferInfo offer);
	void accountLoginComplete(int accountType, String accountId);
	void accountLoginError(String accountId, FuseError error);
	void adAvailabilityResponse(boolean available, int error);
	void adDidShow(int networkId, int mediaType);
	void adFailedToDisplay();
	void adWillClose();
	void didRecieveGCMRegistrationToken(String token);
	void friendAccepted(String fuseId, FuseError error);
	void friendAdded(String fuseId, FuseError error);
	void friendRejected(String fuseId, FuseError error);
	void friendRemoved(String fuseId, FuseError error);
	void friendsListError(FuseError error);
	void friendsListUpdated(ArrayList<Player> friends);
	void friendsMigrated(String fuseId, FuseError error);
	void gameConfigurationReceived();
	void notificationAction(String action);
	void notificationWillClose();
	void purchaseVerification(int verified, String transactionId, String originalTransactionId);
	void rewardedAdCompleteWithObject(RewardedInfo reward);
	void sessionLoginError(FuseError error);
	void sessionStartReceived();
	void timeUpdated(Date time);
	void virtualGoodsOfferAcceptedWithObject(VGOfferInfo offer);
}
