/* Stand-in for a listener of the Tapjoy SDK, an ad and offer-wall service that is not rebuilt here. */
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);
	void getUpdatePointsFailed(String error);
}
