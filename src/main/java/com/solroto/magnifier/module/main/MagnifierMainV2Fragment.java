/*
 * Hosts the magnifier home screen: it styles the status bar, wires four clickable views of its
 * binding to nested Function1 actions, and loads an ad into the ad container. Three of the actions
 * open an activity (privacy settings, camera, picture scaling) through FragmentLauncher with an
 * empty extras bundle. The fourth calls toggleTorch on the shared TorchManager instance. The
 * actions are attached only in onViewCreated, so the views have no handlers before that runs.
 */
package com.solroto.magnifier.module.main;

import app.ads.AdViewLoader;
import app.util2.AppUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.media.MediaHelper;
import app.fragment.FragmentLauncher;
import util.delay.TorchManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.aries.ui.view.radius.RadiusTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.photo.ScalePicV2Activity;
import com.xiaofan.magnifier.databinding.MfFragmentMagnigfierMainV2Binding;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import java.util.Arrays;

public final class MagnifierMainV2Fragment extends BindingFragment<MfFragmentMagnigfierMainV2Binding> {

    /**
     * Does nothing when ImmersionBar passes null; otherwise the settings are chained first and
     * init() is called last so they take effect together.
     */
    @Override
    public void initImmersionBar(ImmersionBar with) {
        if (with != null) {
            with.statusBarDarkFont(false, 0.2f);
            with.transparentStatusBar();
            with.fitsSystemWindows(false);
            with.init();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.checkNotNullParam(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MediaHelper.setOnClick(getBinding().tvPersonal, new PrivacySettingsClickAction());
        MediaHelper.setOnClick(getBinding().tvScale, new CameraClickAction());
        MediaHelper.setOnClick(getBinding().actionScale, new ScaleClickAction());
        MediaHelper.setOnClick(getBinding().actionTorch, new TorchClickAction());
        // The ad slot is chosen by the ad_magnifier_home string resource, and the container is
        // checked before being handed to AdViewLoader.
        FrameLayout adContainer = getBinding().adContainer;
        AppUtils.checkNotNullMessage(adContainer, "binding.adContainer");
        AdViewLoader.showAdIn(adContainer, com.sunshine.ygxj.R.string.ad_magnifier_home);
    }

    /**
     * Opens PrivacySettingsActivity; the clicked object is cast to TextView, so the view it is
     * attached to must be a TextView or the cast throws.
     */
    final class PrivacySettingsClickAction extends Lambda implements Function1 {
        public PrivacySettingsClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            AppUtils.checkNotNullParam((TextView) obj, "it");
            MagnifierMainV2Fragment fragment = MagnifierMainV2Fragment.this;
            Pair[] extras = new Pair[0];
            Intent intent = new Intent(FragmentLauncher.getActivity(fragment), PrivacySettingsActivity.class);
            // Copying a zero-length Pair array yields no pairs, so the intent carries an empty
            // Bundle; the same pattern repeats in the two other launch actions.
            intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(extras, 0)));
            FragmentLauncher.startActivityForResult(fragment, intent, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens CameraActivity from the tvScale view, which must be a RadiusTextView for the cast to
     * succeed.
     */
    final class CameraClickAction extends Lambda implements Function1 {
        public CameraClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            AppUtils.checkNotNullParam((RadiusTextView) obj, "it");
            MagnifierMainV2Fragment fragment = MagnifierMainV2Fragment.this;
            Pair[] extras = new Pair[0];
            Intent intent = new Intent(FragmentLauncher.getActivity(fragment), CameraActivity.class);
            intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(extras, 0)));
            FragmentLauncher.startActivityForResult(fragment, intent, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens ScalePicV2Activity from actionScale, whose view is cast as a FrameLayout.
     */
    final class ScaleClickAction extends Lambda implements Function1 {
        public ScaleClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            AppUtils.checkNotNullParam((FrameLayout) obj, "it");
            MagnifierMainV2Fragment fragment = MagnifierMainV2Fragment.this;
            Pair[] extras = new Pair[0];
            Intent intent = new Intent(FragmentLauncher.getActivity(fragment), ScalePicV2Activity.class);
            intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(extras, 0)));
            FragmentLauncher.startActivityForResult(fragment, intent, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Unlike the other three actions it starts no screen; it passes the fragment's context to
     * TorchManager.instance through toggleTorch.
     */
    final class TorchClickAction extends Lambda implements Function1 {
        public TorchClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            AppUtils.checkNotNullParam((FrameLayout) obj, "it");
            TorchManager torchController = TorchManager.instance;
            // requireContext throws if the fragment is no longer attached, so a click arriving
            // after detach fails here rather than inside TorchManager.
            Context requireContext = MagnifierMainV2Fragment.this.requireContext();
            AppUtils.checkNotNullMessage(requireContext, "requireContext()");
            torchController.toggleTorch(requireContext);
            return Unit.INSTANCE;
        }
    }
}
