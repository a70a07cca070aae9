/*
 * Builds the live-tools screen: four tappable labels each get a one-argument click handler, and
 * two ad containers are filled. The picture-scale and mirror handlers open ScalePicV2Activity and
 * MirrorActivity with empty extras. The torch handler toggles the flashlight through TorchManager,
 * and the SOS handler opens SosActivity with a title style read from resources. initImmersionBar
 * makes the bars transparent and takes the icon darkness from a resource flag.
 */
package com.solroto.magnifier.module.live;

import app.media.MediaHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.camera.MirrorActivity;
import com.solroto.magnifier.module.photo.ScalePicV2Activity;
import com.solroto.magnifier.module.sos.SosActivity;
import com.sunshine.ygxj.R;
import com.xiaofan.magnifier.databinding.MfFragmentMagnifierLiveBinding;

import java.util.Arrays;

import app.ads.AdViewLoader;

import app.fragment.FragmentLauncher;

import util.delay.TorchManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MagnifierLiveFragment extends BindingFragment<MfFragmentMagnifierLiveBinding> {
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each handler is an arity-1 Kotlin Lambda: the generic invoke(Object) casts its argument
        // to TextView, forwards it, then returns Unit, so it must only be attached to a TextView.
        final class PicScaleClick extends Lambda implements Function1 {
            PicScaleClick() {
                super(1);
            }

            @Override
            public Object invoke(final Object o) {
                this.invoke((TextView)o);
                return Unit.INSTANCE;
            }
            
            public final void invoke(final TextView textView) {
                final MagnifierLiveFragment fragment = MagnifierLiveFragment.this;
                // An empty Pair array yields an empty Bundle, so the target activity starts with
                // no extras.
                final Pair[] pairs = new Pair[0];
                final Intent intent = new Intent(FragmentLauncher.getActivity(fragment), ScalePicV2Activity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                FragmentLauncher.startActivity(fragment, intent, null);
            }
        }
        MediaHelper.setOnClick(this.getBinding().tvLivePicScale, new PicScaleClick());
        final class TorchClick extends Lambda implements Function1 {
            TorchClick() {
                super(1);
            }

            @Override
            public Object invoke(final Object o) {
                this.invoke((TextView)o);
                return Unit.INSTANCE;
            }
            
            public final void invoke(final TextView textView) {
                // requireContext throws if the fragment is not attached when the tap is handled.
                final TorchManager instance = TorchManager.instance;
                final Context requireContext = MagnifierLiveFragment.this.requireContext();
                instance.toggleTorch(requireContext);
            }
        }
        MediaHelper.setOnClick(this.getBinding().tvLiveTorch, new TorchClick());
        final class SosClick extends Lambda implements Function1 {
            SosClick() {
                super(1);
            }

            @Override
            public Object invoke(final Object o) {
                this.invoke((TextView)o);
                return Unit.INSTANCE;
            }
            
            public final void invoke(final TextView textView) {
                final MagnifierLiveFragment fragment = MagnifierLiveFragment.this;
                final Pair[] pairs = new Pair[2];
                // SosActivity gets two extras: isBlack, a Boolean from R.bool.sos_title_is_black,
                // and bgColor, an Integer colour from R.color.SOS_title_bar. These key strings are
                // the contract with the receiving activity.
                final Boolean isBlack = fragment.getResources().getBoolean(R.bool.sos_title_is_black);
                pairs[0] = new Pair<>("isBlack", isBlack);
                final Integer bgColor = MagnifierLiveFragment.this.getResources().getColor(R.color.SOS_title_bar);
                pairs[1] = new Pair<>("bgColor", bgColor);
                final Intent intent = new Intent(FragmentLauncher.getActivity(fragment), SosActivity.class);
                // copyOf with length 2 passes both pairs; adding a pair means changing the array
                // size and this length together.
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 2)));
                FragmentLauncher.startActivity(fragment, intent, null);
            }
        }
        MediaHelper.setOnClick(this.getBinding().tvLiveSos, new SosClick());
        final class MirrorClick extends Lambda implements Function1 {
            MirrorClick() {
                super(1);
            }

            @Override
            public Object invoke(final Object o) {
                this.invoke((TextView)o);
                return Unit.INSTANCE;
            }
            
            public final void invoke(final TextView textView) {
                final MagnifierLiveFragment fragment = MagnifierLiveFragment.this;
                final Pair[] pairs = new Pair[0];
                final Intent intent = new Intent(FragmentLauncher.getActivity(fragment), MirrorActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                FragmentLauncher.startActivity(fragment, intent, null);
            }
        }
        MediaHelper.setOnClick(this.getBinding().tvLiveMirror, new MirrorClick());
        final FrameLayout adContainer = this.getBinding().adContainer;
        // Two separate containers each get an ad keyed by a different string resource.
        AdViewLoader.showAdIn(adContainer, R.string.ad_magnifier_tool);
        final FrameLayout adContainer2 = this.getBinding().adContainer2;
        AdViewLoader.showAdIn(adContainer2, R.string.ad_magnifier_opt);
    }
    
    @Override
    public void initImmersionBar(final ImmersionBar immersionBar) {
        if (immersionBar != null) {
            // Unlike MirrorActivity, the icon darkness here comes from
            // R.bool.live_status_bar_dark. Colour 0 makes both bars transparent, and init() must
            // follow the setters.
            immersionBar.statusBarDarkFont(this.requireContext().getResources().getBoolean(R.bool.live_status_bar_dark), 0.2f);
            final BarParams barParams = immersionBar.getBarParams();
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }
}
