/* Stand-in for the vendor ad mediation's GroMore part: accepts the init call. */
package cn.spring.mad.gromore;

import android.app.Application;

public final class GMMediation {
    public static final GMMediation INSTANCE = new GMMediation();

    private GMMediation() {
    }

    public void init(Application application, boolean debug) {
    }
}
