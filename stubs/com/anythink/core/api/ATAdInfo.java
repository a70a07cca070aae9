/* Stand-in for the AnyThink (TopOn) ad SDK: facts about a shown ad. */
package com.anythink.core.api;

public class ATAdInfo {
    public double getEcpm() {
        return 0.0;
    }
}
