/*
 * Click action for an ImageView in ScalePicV2Activity that routes the click to the activity's
 * onBackPressed, so the button takes the same path as the system back key.
 */
package com.solroto.magnifier.module.photo;

import android.widget.ImageView;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackClickAction extends Lambda implements Function1 {
    public final ScalePicV2Activity activity;

    public BackClickAction(ScalePicV2Activity scalePicV2Activity) {
        super(1);
        this.activity = scalePicV2Activity;
    }

    @Override
    public Object invoke(Object obj) {
        AppUtils.checkNotNullParam((ImageView) obj, "it");
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
