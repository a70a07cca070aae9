/*
 * Click action on an ImageView that starts the activity's image-pick flow by launching its
 * pickLauncher with the intent from getPickIntent.
 */
package com.solroto.magnifier.module.photo;

import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PickImageClickAction extends Lambda implements Function1 {
    public final ScalePicV2Activity activity;

    public PickImageClickAction(ScalePicV2Activity scalePicV2Activity) {
        super(1);
        this.activity = scalePicV2Activity;
    }

    @Override
    public Object invoke(Object obj) {
        AppUtils.checkNotNullParam((ImageView) obj, "it");
        ActivityResultLauncher launcher = this.activity.pickLauncher;
        // pickLauncher must be set on the activity before any click; while it is still null,
        // throwLateInit reports the uninitialized property and nothing is launched.
        if (launcher == null) {
            AppUtils.throwLateInit("pickLauncher");
            throw null;
        }
        launcher.launch(this.activity.getPickIntent());
        return Unit.INSTANCE;
    }
}
