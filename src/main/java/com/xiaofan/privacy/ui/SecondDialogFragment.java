package com.xiaofan.privacy.ui;

import com.sunshine.ygxj.R;

/**
 * The prompt shown after a first refusal: the same choice once more, under its own title.
 */
public class SecondDialogFragment extends FirstDialogFragment {

    @Override
    protected int titleRes() {
        return R.string.privacy_title_again;
    }
}
