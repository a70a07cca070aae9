/* Stand-in for the Baidu ad SDK's start-up settings: the stand-in ads need no set-up, so init() only keeps the app id. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public static String appsid;

    private final String id;

    private BDAdConfig(String id) {
        this.id = id;
    }

    public void init() {
        appsid = id;
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
