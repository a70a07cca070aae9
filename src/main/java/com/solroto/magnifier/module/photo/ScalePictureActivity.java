/*
 * Hosts a PicScaleFragment in the container view and wires the back and delete controls; the
 * delete action holds the same fragment instance placed in the container, so deletes reach the
 * photo that fragment shows.
 */
package com.solroto.magnifier.module.photo;

import app.media.MediaHelper;

import android.os.Bundle;
import android.widget.ImageView;

import com.solroto.base.binding.BindingActivity;
import com.xiaofan.magnifier.databinding.MfActivityPicScaleBinding;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScalePictureActivity extends BindingActivity<MfActivityPicScaleBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PicScaleFragment picScaleFragment = new PicScaleFragment();
        // replace runs on every onCreate, so after recreation a new fragment takes the container;
        // commitAllowingStateLoss lets the commit proceed even if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(com.sunshine.ygxj.R.id.container, picScaleFragment).commitAllowingStateLoss();
        MediaHelper.setOnClick(getBinding().back, new BackButtonClickAction());
        MediaHelper.setOnClick(getBinding().tvDel, new DeleteClickAction(picScaleFragment));
    }

    final class BackButtonClickAction extends Lambda implements Function1 {
        public BackButtonClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            AppUtils.checkNotNullParam((ImageView) obj, "it");
            ScalePictureActivity.this.onBackPressed();
            return Unit.INSTANCE;
        }
    }
}
