/* Stand-in for the AnyThink (TopOn) ad SDK: a download confirmation request. */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
