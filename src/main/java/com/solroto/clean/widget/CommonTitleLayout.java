package com.solroto.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.sunshine.ygxj.R;

import app.clean.anim.ControlClickRouter;

/**
 * A title bar with a back button. By default back finishes the host activity; with
 * finishOnBack cleared, backClickListener is told instead.
 */
public class CommonTitleLayout extends RelativeLayout {

    public interface OnBackClickListener {
        void onBackClick();
    }

    public Context context;
    public boolean finishOnBack = true;
    public OnBackClickListener backClickListener;

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_common_title, this, true);
        findViewById(R.id.iv_back).setOnClickListener(new ControlClickRouter(this, 16));
    }

    /** Drops the background set before, back to the plain bar. */
    public void reset() {
        setBackground(null);
    }

    public void setBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }
}
