package com.solroto.clean.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Inflates setLayout(), then calls initData() and initViews(state) once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int setLayout();

    public abstract void initData();

    public abstract void initViews(Bundle state);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViews(savedInstanceState);
    }

    /** Whether this fragment handled the back key; false lets the activity go back. */
    public boolean onBackPressed() {
        return false;
    }
}
