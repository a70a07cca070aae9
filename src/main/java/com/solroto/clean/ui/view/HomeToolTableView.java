package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A table of the cleaner's tools; only its click listener type is used by the code. */
public class HomeToolTableView extends LinearLayout {

    public interface OnToolClickListener {
        void onClick();
    }

    public HomeToolTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
