/*
 * Builds the home screen. Each tile gets a click handler that logs a StatTracker event (all but
 * the personal tile) and then opens a screen or toggles the torch. The trash and virus tiles reuse
 * the ClearTrashClick and KillVirusClick singletons, and one ad container is filled. onResume and
 * onPause bracket a home_time_view_page timing page, so the time on screen is measured across each
 * visible period.
 */
package com.solroto.magnifier.module.main;

import app.media.MediaHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.sunshine.ygxj.R;
import com.xiaofan.magnifier.databinding.MfFragmentMainBinding;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import java.util.Arrays;

import app.ads.AdViewLoader;

import app.fragment.FragmentLauncher;

import util.delay.TorchManager;

import stat.StatTracker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MagnifierMainFragment extends BindingFragment<MfFragmentMainBinding> {
    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume; the two calls must keep the same page name and
        // stay paired.
        StatTracker.INSTANCE.onPageEnd("home_time_view_page");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        final StatTracker instance = StatTracker.INSTANCE;
        // home_show counts each time the screen becomes visible, including returns from the
        // screens opened below, not only its first creation.
        instance.onEvent("home_show");
        instance.onPageStart("home_time_view_page");
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Same arity-1 Lambda shape as the live fragment's handlers; here the cast is to
        // LinearLayout, matching the personal group view.
        final class PersonalClick extends Lambda implements Function1 {
            PersonalClick() {
                super(1);
            }

            @Override
            public Object invoke(final Object o) {
                this.invoke((LinearLayout)o);
                return Unit.INSTANCE;
            }
            
            public final void invoke(final LinearLayout linearLayout) {
                final MagnifierMainFragment fragment = MagnifierMainFragment.this;
                final Pair[] pairs = new Pair[0];
                final Intent intent = new Intent(FragmentLauncher.getActivity(fragment), PrivacySettingsActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                FragmentLauncher.startActivity(fragment, intent, null);
            }
        }
        MediaHelper.setOnClick(this.getBinding().groupPersonal, new PersonalClick());
        final class ZoomClick extends Lambda implements Function1 {
            ZoomClick() {
                super(1);
            }

            @Override
            public Object invoke(final Object o) {
                this.invoke((ConstraintLayout)o);
                return Unit.INSTANCE;
            }
            
            public final void invoke(final ConstraintLayout constraintLayout) {
                // The event is logged before the launch, so it is recorded even if starting
                // CameraActivity throws.
                StatTracker.INSTANCE.onEvent("home_big");
                final MagnifierMainFragment fragment = MagnifierMainFragment.this;
                final Pair[] pairs = new Pair[0];
                final Intent intent = new Intent(FragmentLauncher.getActivity(fragment), CameraActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                FragmentLauncher.startActivity(fragment, intent, null);
            }
        }
        MediaHelper.setOnClick(this.getBinding().groupZoom, new ZoomClick());
        final class PicScaleClick extends Lambda implements Function1 {
            PicScaleClick() {
                super(1);
            }

            @Override
            public Object invoke(final Object o) {
                // Casts to ConstraintLayout, so this handler may only be set on a
                // ConstraintLayout. This tile opens ScalePictureActivity, not the live fragment's
                // ScalePicV2Activity.
                this.invoke((ConstraintLayout)o);
                return Unit.INSTANCE;
            }
            
            public final void invoke(final ConstraintLayout constraintLayout) {
                StatTracker.INSTANCE.onEvent("home_picture_big");
                final MagnifierMainFragment fragment = MagnifierMainFragment.this;
                final Pair[] pairs = new Pair[0];
                final Intent intent = new Intent(FragmentLauncher.getActivity(fragment), ScalePictureActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                FragmentLauncher.startActivity(fragment, intent, null);
            }
        }
        MediaHelper.setOnClick(this.getBinding().groupPicScale, new PicScaleClick());
        final class FlashlightClick extends Lambda implements Function1 {
            FlashlightClick() {
                super(1);
            }

            @Override
            public Object invoke(final Object o) {
                this.invoke((ConstraintLayout)o);
                return Unit.INSTANCE;
            }
            
            public final void invoke(final ConstraintLayout constraintLayout) {
                StatTracker.INSTANCE.onEvent("home_flashlight");
                final TorchManager instance = TorchManager.instance;
                // requireContext throws if the fragment is detached when the tap is handled. This
                // tile and the live screen's torch label both call the same TorchManager.instance.
                final Context requireContext = MagnifierMainFragment.this.requireContext();
                instance.toggleTorch(requireContext);
            }
        }
        MediaHelper.setOnClick(this.getBinding().groupFlashlight, new FlashlightClick());
        // The trash and virus tiles take the singletons directly, since those handlers need no
        // reference to this fragment.
        MediaHelper.setOnClick(this.getBinding().groupTrashClean, ClearTrashClick.INSTANCE);
        MediaHelper.setOnClick(this.getBinding().groupKillVirus, KillVirusClick.INSTANCE);
        final FrameLayout adContainer = this.getBinding().adContainer;
        // Only one ad slot here, keyed by R.string.ad_magnifier_home.
        AdViewLoader.showAdIn(adContainer, R.string.ad_magnifier_home);
    }
}
