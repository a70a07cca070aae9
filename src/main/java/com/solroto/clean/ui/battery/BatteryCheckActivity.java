package com.solroto.clean.ui.battery;

import androidx.fragment.app.Fragment;

import com.solroto.clean.base.FragmentHostActivity;
import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;

/**
 * 电池检测: hosts BatteryInfoFragment, which adds the optimise step itself.
 */
public final class BatteryCheckActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new BatteryInfoFragment();
    }
}
