package com.solroto.clean.ui.viruskill;

import androidx.fragment.app.Fragment;

import com.solroto.clean.base.FragmentHostActivity;
import com.solroto.clean.ui.viruskill.fragment.NewVirusScanFragment;

/** 病毒查杀: the scan page, which hands over to its result page. */
public final class VirusKillActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new NewVirusScanFragment();
    }
}
