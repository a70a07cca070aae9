/* Stand-in for the GDT (Tencent) ad SDK: its manager. */
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public class GDTAdManager {
    // No ad app was downloaded, so there is nothing to offer: 0 means no dialog was shown.
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
