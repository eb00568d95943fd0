/* Stand-in for a listener of the Tapjoy SDK, an ad and offer-wall service that is not rebuilt here. */
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
