package com.solroto.clean.ui.clean.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileUtils;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.mvp.BaseView;

/**
 * Junk clean home: scans the cache folders of this app and of the installed apps, shows their
 * total size, and hands the found folders to ScanResultFragment for cleaning.
 */
public class NewPlusCleanMainFragment extends Fragment implements BaseView {

    private final ArrayList<String> junkPaths = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scanning;

    public static void onViewClick(NewPlusCleanMainFragment fragment, View view) {
        if (view.getId() == R.id.btn_clean) {
            onCleanClick(fragment, view);
        } else {
            onScanClick(fragment, view);
        }
    }

    /** Lists the found folders for cleaning, or scans first when none were found. */
    public static void onCleanClick(NewPlusCleanMainFragment fragment, View view) {
        if (fragment.junkPaths.isEmpty()) {
            fragment.startScan();
            return;
        }
        // The result list replaces this page in the same container.
        fragment.getParentFragmentManager().beginTransaction()
                .replace(fragment.getId(), ScanResultFragment.newInstance(fragment.junkPaths))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public static void onScanClick(NewPlusCleanMainFragment fragment, View view) {
        fragment.startScan();
    }

    /** Opens the full junk scan, which also lists the running apps. */
    public static void onToolClick(NewPlusCleanMainFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), NowCleanActivity.class));
    }

    /** A cell of the hub's tool table chosen on this page: the page's one tool, the full junk scan. */
    public static void handleItemSelected(NewPlusCleanMainFragment fragment, int code) {
        onToolClick(fragment, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_plus_clean_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.btn_scan).setOnClickListener(v -> onViewClick(this, v));
        view.findViewById(R.id.btn_clean).setOnClickListener(v -> onViewClick(this, v));
        startScan();
    }

    private void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        final Context context = requireContext().getApplicationContext();
        ((TextView) requireView().findViewById(R.id.tv_junk_size)).setText(R.string.clean_scanning);
        new Thread(() -> {
            ArrayList<String> found = new ArrayList<>();
            long total = 0;
            for (File dir : cacheDirs(context)) {
                long size = FileUtils.getLength(dir);
                if (size > 0) {
                    found.add(dir.getAbsolutePath());
                    total += size;
                }
            }
            final long totalSize = total;
            handler.post(() -> showResult(found, totalSize));
        }).start();
    }

    /** The total a running scan has found so far. */
    public void setScanningJunkTotal(long total) {
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.tv_junk_size)).setText(Formatter.formatShortFileSize(view.getContext(), total));
        }
    }

    /** The junk scan model's groups once its scan ends: their total size. */
    public void setScanningFinish(LinkedHashMap<ScanningResultType, JunkGroup> groups) {
        long total = 0;
        for (JunkGroup group : groups.values()) {
            total += group.mSize;
        }
        setScanningJunkTotal(total);
    }

    private void showResult(ArrayList<String> found, long totalSize) {
        scanning = false;
        junkPaths.clear();
        junkPaths.addAll(found);
        View view = getView();
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_junk_size))
                .setText(Formatter.formatShortFileSize(view.getContext(), totalSize));
        view.findViewById(R.id.btn_clean).setEnabled(!found.isEmpty());
    }

    /** This app's caches and, where storage allows reading them, other apps' external caches. */
    static ArrayList<File> cacheDirs(Context context) {
        ArrayList<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        File dataRoot = new File(Environment.getExternalStorageDirectory(), "Android/data");
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if (info.packageName.equals(context.getPackageName())) {
                continue;
            }
            File cache = new File(dataRoot, info.packageName + "/cache");
            if (cache.canRead()) {
                dirs.add(cache);
            }
        }
        return dirs;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
