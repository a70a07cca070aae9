/*
 * Shows the device's storage and memory as used-of-total figures and opens a tool from each row.
 * Both rows share onViewClick, which sends the memory row to handleOtherClick and any other view
 * to handleClick. The figures are recomputed in onResume, so they are fresh each time the page
 * returns, for example after a clean.
 */
package com.solroto.clean.ui.clean.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.sunshine.ygxj.R;

/**
 * The cleaner home's device card: storage and memory in use; the storage row opens the junk
 * scan and the memory row the speed-up.
 */
public class HomeDeviceInfoFragment extends Fragment {

    public static void onViewClick(HomeDeviceInfoFragment fragment, View view) {
        // Any view other than the memory row is treated as the storage row.
        if (view.getId() == R.id.layout_memory) {
            handleOtherClick(fragment, view);
        } else {
            handleClick(fragment, view);
        }
    }

    /** The storage row. */
    public static void handleClick(HomeDeviceInfoFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), NowCleanActivity.class));
    }

    /** The memory row. */
    public static void handleOtherClick(HomeDeviceInfoFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), PhoneCleanActivity.class));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_device_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.layout_storage).setOnClickListener(v -> onViewClick(this, v));
        view.findViewById(R.id.layout_memory).setOnClickListener(v -> onViewClick(this, v));
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        // Covers only the data partition; used space is total minus available. For example, 64 GB
        // total with 20 GB available shows 44 GB used.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        ((TextView) requireView().findViewById(R.id.tv_storage)).setText(context.getString(R.string.s2q_used_of,
                Formatter.formatShortFileSize(context, total - stat.getAvailableBytes()),
                Formatter.formatShortFileSize(context, total)));
        // Used memory is totalMem minus availMem. For example, 8 GB total with 3 GB available
        // shows 5 GB used.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        ((TextView) requireView().findViewById(R.id.tv_memory)).setText(context.getString(R.string.s2q_used_of,
                Formatter.formatShortFileSize(context, memory.totalMem - memory.availMem),
                Formatter.formatShortFileSize(context, memory.totalMem)));
    }
}
