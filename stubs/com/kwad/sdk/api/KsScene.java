/* Stand-in for the Kuaishou ad SDK: one ad request (slot id and number of ads). */
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;
    int adNum = 1;

    KsScene(long posId) {
        this.posId = posId;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
