package com.solroto.base.stateful;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.stateful.RefreshCallback;

/** An activity whose error page reloads its data when tapped. */
public abstract class StatefulActivity extends AppCompatActivity implements RefreshCallback {

    public static void handleClick(StatefulActivity activity, View view) {
        activity.onErrorViewClicked();
    }
}
