package com.solroto.clean.ui.accountdetection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;
import com.sunshine.ygxj.R;

/**
 * 账号检测: hosts AccountDetectionFragment.
 */
public final class AccountDetectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new AccountDetectionFragment())
                    .commitAllowingStateLoss();
        }
    }
}
