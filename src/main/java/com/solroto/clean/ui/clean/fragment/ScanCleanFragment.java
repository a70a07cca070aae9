/*
 * Reads "size" from its arguments and shows it at once. It then animates that value down to zero
 * over one second, writing the count and unit labels on each frame through
 * JunkUtils.buildCountEntity. The binding is created before the first showSize call, which writes
 * tv_clean_count and tv_clean_unit. onDestroyView cancels the animation before unbinding.
 */
package com.solroto.clean.ui.clean.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.widget.FuturaRoundTextView;
import com.sunshine.ygxj.R;

import app.convert.JunkUtils;

/**
 * Shown over the junk list while the clean runs: the size being cleaned counts down to nothing.
 * Argument "size": the bytes being cleaned.
 */
public class ScanCleanFragment extends Fragment {

    public TextView tv_back;
    public TextView iv_clean_bg01;
    public TextView iv_clean_bg02;
    public TextView iv_clean_bg03;
    public LottieAnimationView view_lottie_bottom;
    public LottieAnimationView view_lottie_top;
    public FuturaRoundTextView tv_clean_count;
    public FuturaRoundTextView tv_clean_unit;

    /**
     * Created in onViewCreated and unbound in onDestroyView.
     */
    private ScanCleanFragment_ViewBinding binding;
    /**
     * Kept so onDestroyView can cancel a countdown still running.
     */
    private ValueAnimator countDown;

    public static ScanCleanFragment newInstance(long size) {
        Bundle args = new Bundle();
        args.putLong("size", size);
        ScanCleanFragment fragment = new ScanCleanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_clean, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must come before showSize, which writes the count and unit fields.
        binding = new ScanCleanFragment_ViewBinding(this, view);
        showSize(requireArguments().getLong("size"));
        countDown = ValueAnimator.ofFloat(requireArguments().getLong("size"), 0f).setDuration(1000L);
        // The animated Float is truncated to a whole number of bytes, so 1024.7 shows as 1024. The
        // last frame is 0.
        countDown.addUpdateListener(a -> showSize((long) (float) a.getAnimatedValue()));
        countDown.start();
    }

    private void showSize(long size) {
        CountEntity count = JunkUtils.buildCountEntity(size);
        tv_clean_count.setText(count.getTotalSize());
        tv_clean_unit.setText(count.getUnit());
    }

    @Override
    public void onDestroyView() {
        // Cancelling first keeps any later frame from writing to views after they are unbound.
        countDown.cancel();
        binding.unbind();
        super.onDestroyView();
    }
}
