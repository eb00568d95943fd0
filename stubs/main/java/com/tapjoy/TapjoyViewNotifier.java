/* Stand-in for a listener of the Tapjoy SDK, an ad and offer-wall service that is not rebuilt here. */
package com.tapjoy;

public interface TapjoyViewNotifier {
	void viewWillOpen(int viewType);
	void viewDidOpen(int viewType);
	void viewWillClose(int viewType);
	void viewDidClose(int viewType);
}
