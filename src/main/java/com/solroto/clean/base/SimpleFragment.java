/*
 * Base for fragments that provide a layout id and a setup hook. mActivity holds a host reference
 * that is valid only from attach to detach.
 */
package com.solroto.clean.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment without a presenter: inflates getLayoutId() and calls initView() once the view exists.
 */
public abstract class SimpleFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window, for example
     * after the fragment leaves its activity.
     */
    public Activity mActivity;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
