/* Stand-in for a value class of the Fuse ad SDK, an ad service that is not rebuilt here. */
package com.fusepowered;

public class IAPOfferInfo {
}
