/*
 * Hosts ScanFragment in fl_content. The fragment is added only on a fresh start, because after
 * recreation the fragment manager restores the one already there, and adding it again would stack
 * a second copy.
 */
package com.solroto.clean.ui.clean.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.sunshine.ygxj.R;

/** Holds the junk scan page. */
public class NowCleanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_clean);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ScanFragment()).commit();
        }
    }
}
