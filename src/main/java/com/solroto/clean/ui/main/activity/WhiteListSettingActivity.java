package com.solroto.clean.ui.main.activity;

import com.suke.widget.SwitchButton;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The white list's settings. No screen of the app opens it; it holds only what its switch's
 * listener (JunkScanDispatcher) calls.
 */
public class WhiteListSettingActivity extends RxAppCompatActivity {

    public boolean whiteListOn;

    public static void handleSwitchChanged(WhiteListSettingActivity activity, SwitchButton button, boolean isChecked) {
        activity.whiteListOn = isChecked;
    }
}
