/*
 * An empty view whose height is the system status bar height, looked up by name from the
 * platform's dimension resources on each measure; its width follows the normal measure rules.
 */
package com.solroto.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import app.util2.AppUtils;

public final class StatusBarHolder extends View {

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec
    ) {
        final int width =
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final Context context = getContext();
        AppUtils.checkNotNullMessage(context, "context");
        final Resources resources = context.getResources();
        final int resId = resources.getIdentifier(
                "status_bar_height", "dimen", "android"
        );
        // The height measure spec is not consulted, so the parent's constraints do not change this
        // view's measured height.
        final int height = resources.getDimensionPixelSize(resId);
        setMeasuredDimension(width, height);
    }

    public StatusBarHolder(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }
}
