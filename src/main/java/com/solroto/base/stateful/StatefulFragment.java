package com.solroto.base.stateful;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.stateful.RefreshCallback;

/** A fragment whose error page reloads its data when tapped. */
public abstract class StatefulFragment extends Fragment implements RefreshCallback {

    public static void handleClick(StatefulFragment fragment, View view) {
        fragment.onErrorViewClicked();
    }
}
