/* Stand-in for the Umeng analytics SDK: accepts the calls; nothing is sent. */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
