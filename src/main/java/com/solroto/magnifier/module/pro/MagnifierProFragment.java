/*
 * Builds the pro tools screen in onViewCreated. Two shortcut views each log a stat event and then
 * either open the picture scaling activity or toggle the flashlight. A four-column grid lists
 * action keys from a string array resource, and ProBinder renders each key. Two separate ad slots
 * are filled at the end.
 */
package com.solroto.magnifier.module.pro;

import app.media.MediaHelper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.xiaofan.magnifier.databinding.MfFragmentProBinding;

import java.util.Arrays;

import app.ads.AdViewLoader;

import app.fragment.FragmentLauncher;

import util.delay.TorchManager;

import kotlin.collections.ArraysKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.clean.util.AppContextHolder;

import stat.StatTracker;

public final class MagnifierProFragment extends BindingFragment<MfFragmentProBinding> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kotlin one-argument callback for MediaHelper.setOnClick. Its argument is ignored, and it
        // returns Unit after launching the activity.
        final class OpenPictureScaleAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                StatTracker.INSTANCE.onEvent("adv_picture_big");
                MagnifierProFragment fragment = MagnifierProFragment.this;
                // An empty Pair array produces an empty Bundle, so ScalePictureActivity starts
                // with no extras.
                Pair[] extras = new Pair[0];
                // FragmentLauncher.getActivity supplies the host activity as the Intent's context.
                Intent intent = new Intent(FragmentLauncher.getActivity(fragment), ScalePictureActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(extras, 0)));
                FragmentLauncher.startActivity(fragment, intent, null);
                return Unit.INSTANCE;
            }

            public OpenPictureScaleAction() {
                super(1);
            }
        }
        MediaHelper.setOnClick(getBinding().tvPicScale, new OpenPictureScaleAction());
        final class ToggleFlashlightAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                StatTracker.INSTANCE.onEvent("adv_flashlight");
                TorchManager torch = TorchManager.instance;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the view is clicked.
                Context context = MagnifierProFragment.this.requireContext();
                torch.toggleTorch(context);
                return Unit.INSTANCE;
            }

            public ToggleFlashlightAction() {
                super(1);
            }
        }
        MediaHelper.setOnClick(getBinding().tvFlashlight, new ToggleFlashlightAction());
        // The adapter is built with the registrar, which registers ProBinder for String items, so
        // every string put into the list is bound by ProBinder.
        BaseQuickAdapter adapter = appAdapter(ProBinderRegistrar.INSTANCE);
        RecyclerView rvProMenu = getBinding().rvProMenu;
        // Four spans per row, so for example eight keys fill exactly two rows.
        rvProMenu.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        rvProMenu.setAdapter(adapter);
        Application application = AppContextHolder.application;
        // The array is read through the application's resources, not the fragment context, so this
        // step does not depend on the fragment being attached.
        String[] stringArray = application.getResources().getStringArray(com.sunshine.ygxj.R.array.pro_list);
        // setList replaces the adapter data in array order. Any key ProBinder does not recognise
        // shows up as a blank cell.
        adapter.setList(ArraysKt.toList(stringArray));
        FrameLayout adContainer = getBinding().adContainer;
        // Each container gets its own ad placement, named by a different string resource.
        AdViewLoader.showAdIn(adContainer, com.sunshine.ygxj.R.string.ad_magnifier_tool);
        FrameLayout adContainer2 = getBinding().adContainer2;
        AdViewLoader.showAdIn(adContainer2, com.sunshine.ygxj.R.string.ad_magnifier_opt);
    }
}
