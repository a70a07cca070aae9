/*
 * Only supplies a new AccountDetectionFragment each time the FragmentHostActivity base asks for
 * one; the check runs in that fragment.
 */
package com.solroto.clean.ui.accountdetection;

import androidx.fragment.app.Fragment;

import com.solroto.clean.base.FragmentHostActivity;
import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;

/**
 * 账号检测: hosts AccountDetectionFragment.
 */
public final class AccountDetectionActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new AccountDetectionFragment();
    }
}
