/*
 * Click action bound to one PicScaleFragment instance: a click on its TextView asks that fragment
 * to delete its current photo, so the action must hold the fragment that is on screen.
 */
package com.solroto.magnifier.module.photo;

import android.widget.TextView;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteClickAction extends Lambda implements Function1 {
    public final PicScaleFragment fragment;

    public DeleteClickAction(PicScaleFragment picScaleFragment) {
        super(1);
        this.fragment = picScaleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        AppUtils.checkNotNullParam((TextView) obj, "it");
        this.fragment.delCurrentPhoto();
        return Unit.INSTANCE;
    }
}
