/* Stand-in for the AnyThink (TopOn) ad SDK: a loaded native ad. */
package com.anythink.nativead.api;

public class NativeAd {
}
