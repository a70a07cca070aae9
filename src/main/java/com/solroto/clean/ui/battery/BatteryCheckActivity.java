package com.solroto.clean.ui.battery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;
import com.sunshine.ygxj.R;

/**
 * 电池检测: hosts BatteryInfoFragment, which adds the optimise step itself.
 */
public final class BatteryCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new BatteryInfoFragment())
                    .commitAllowingStateLoss();
        }
    }
}
