/*
 * Runs the SOS screen. On creation it puts the torch into stroboscopic mode, plays a raw sound
 * resource, and lets a close view finish the activity. The toolbar look depends on two optional
 * intent extras read through delegates. onDestroy reverses the torch and sound side effects.
 */
package com.solroto.magnifier.module.sos;

import extras.IntentExtras;

import app.media.MediaHelper;

import app.util.CommonUtils;

import android.app.Application;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solroto.base.binding.BindingActivity;
import com.solroto.widget.databinding.SpringToolbarBinding;
import com.xiaofan.magnifier.databinding.MfActivitySosBinding;

import java.util.Objects;

import ui.common.DispatchClickListener;

import util.delay.TorchManager;

import delegate.ExtraDelegate;

import ui.style.ToolbarStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import app.clean.util.AppContextHolder;

public final class SosActivity extends BindingActivity<MfActivitySosBinding> {
    /**
     * Index 0 is isBlack and index 1 is bgColor. The getters below rely on this order.
     */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES;
    /**
     * Kept so onDestroy can stop and release the player. It stays null when creation failed.
     */
    private MediaPlayer mMediaPlayer;
    private final ExtraDelegate isBlackDelegate = IntentExtras.intent("isBlack");
    private final ExtraDelegate bgColorDelegate = IntentExtras.intent("bgColor");

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = Reflection.property1(new PropertyReference1Impl(SosActivity.class, "isBlack", "isBlack()Ljava/lang/Boolean;", 0));
        properties[1] = Reflection.property1(new PropertyReference1Impl(SosActivity.class, "bgColor", "getBgColor()Ljava/lang/Integer;", 0));
        DELEGATED_PROPERTIES = properties;
    }

    /**
     * The boxed return type allows null, which the toolbar code checks before use.
     */
    private final Integer getBgColor() {
        return (Integer) bgColorDelegate.getValue(this, DELEGATED_PROPERTIES[1]);
    }

    private final Boolean isBlack() {
        return (Boolean) isBlackDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    @Override
    public ToolbarStyle attachStyle() {
        return ToolbarStyle.Styles.material;
    }

    @Override
    public View createToolbar() {
        final class ToolbarSetup extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                SpringToolbarBinding binding = (SpringToolbarBinding) o;
                binding.title.setText("求救");
                View back = binding.back;
                back.setVisibility(View.VISIBLE);
                // Objects.equals against TRUE means a null or false flag keeps the default colours
                // and never unboxes null.
                if (Objects.equals(SosActivity.this.isBlack(), Boolean.TRUE)) {
                    binding.back.setColorFilter(Color.WHITE);
                    binding.title.setTextColor(Color.WHITE);
                    // A background colour is applied only in the black case. The value is read
                    // again, and requireNonNull guards the unboxing in setBackgroundColor.
                    if (SosActivity.this.getBgColor() != null) {
                        FrameLayout root = binding.getRoot();
                        Integer color = SosActivity.this.getBgColor();
                        Objects.requireNonNull(color);
                        root.setBackgroundColor(color);
                    }
                }
                ImageView backButton = binding.back;
                SosActivity activity = SosActivity.this;
                backButton.setOnClickListener(new DispatchClickListener(activity, 17));
                return Unit.INSTANCE;
            }

            public ToolbarSetup() {
                super(1);
            }
        }
        // The setup callback runs on the inflated SpringToolbarBinding.
        return CommonUtils.inflateToolbar(this, new ToolbarSetup());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TorchManager torch = TorchManager.instance;
        // Resets the shared static brightness to 0 and switches the torch off before stroboscopic
        // starts, so the strobe begins from the off state.
        TorchManager.brightness = 0;
        torch.setTorch(this, false);
        torch.stroboscopic(this);
        // 播放音乐
        MediaPlayer player = null;
        // MediaPlayer.create returns null on failure, and any thrown error is printed and
        // swallowed. Either way the screen still opens, only without sound.
        try {
            Application application = AppContextHolder.application;
            // Created with the application context rather than the activity.
            player = MediaPlayer.create(application, com.sunshine.ygxj.R.raw.sos);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        mMediaPlayer = player;
        if (player != null) {
            player.start();
        }
        final class CloseAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                SosActivity.this.finish();
                return Unit.INSTANCE;
            }

            public CloseAction() {
                super(1);
            }
        }
        // Finishing triggers onDestroy, which stops the strobe and the sound.
        MediaHelper.setOnClick(getBinding().tvClose, new CloseAction());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TorchManager torch = TorchManager.instance;
        // A null token removes every pending callback and message on the torch handler, so nothing
        // queued there runs after the activity is gone.
        torch.getHandler().removeCallbacksAndMessages(null);
        // Switched off after the queue is cleared, so the torch is left off.
        torch.setTorch(this, false);
        // stop comes before release. The field is then nulled so a repeated call skips the player.
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.stop();
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }
    }
}
