/* Stand-in for a listener of the Tapjoy SDK, an ad and offer-wall service that is not rebuilt here. */
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);
	void getSpendPointsResponseFailed(String error);
}
