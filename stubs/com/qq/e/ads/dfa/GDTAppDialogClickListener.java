/* Stand-in for the GDT (Tencent) ad SDK: the app-install dialog's button callback. */
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
