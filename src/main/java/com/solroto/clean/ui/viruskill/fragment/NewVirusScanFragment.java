/*
 * Scans the installed apps on a background thread, skipping system apps and this app, and collects
 * the scanned package names and the debuggable ones. The lists are posted back to the main thread,
 * where showScanResult saves the scan time, shows the count and replaces this fragment with the
 * result page.
 */
package com.solroto.clean.ui.viruskill.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sunshine.ygxj.R;

import java.util.ArrayList;

import app.ad.feed.AdViewTask;
import app.click.ClickDispatcher;

/**
 * Virus scan: checks the installed third-party apps off the main thread and flags those built
 * debuggable, then hands over to VirusScanResultFragment with the flagged ones.
 */
public class NewVirusScanFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_virus_scan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 13));
        // This app's own package, left out of the scan.
        String self = view.getContext().getPackageName();
        new Thread(() -> {
            ArrayList<String> scanned = new ArrayList<>();
            ArrayList<String> risky = new ArrayList<>();
            for (ApplicationInfo info : view.getContext().getPackageManager().getInstalledApplications(0)) {
                // System apps and this app are neither counted nor flagged.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(self)) continue;
                scanned.add(info.packageName);
                if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) risky.add(info.packageName);
            }
            // Posting through the view brings both lists back to the main thread before any UI is
            // touched.
            view.post(new AdViewTask(this, scanned, risky, 1));
        }).start();
    }

    public static void onViewClick(NewVirusScanFragment fragment, View view) {
        fragment.requireActivity().finish();
    }

    // Runs on the main thread once the scan is done: scanned apps, then the flagged ones
    public static void showScanResult(NewVirusScanFragment fragment, ArrayList scanned, ArrayList risky) {
        // The thread may finish after the user has left; a fragment that is no longer added does
        // nothing.
        if (!fragment.isAdded()) return;
        // Same preferences file and key as the overall scan, so either scan records the last scan
        // time.
        fragment.requireContext().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                .putLong("virus_kill_overall_time", System.currentTimeMillis()).apply();
        ((TextView) fragment.requireView().findViewById(R.id.tv_progress))
                .setText(fragment.getString(R.string.virus_kill_overall_done, scanned.size()));
        // Replaces this fragment in its own container with type 107; commitAllowingStateLoss
        // avoids an exception if the state has already been saved.
        fragment.getParentFragmentManager().beginTransaction()
                .replace(fragment.getId(), VirusScanResultFragment.newInstance(risky, 107))
                .commitAllowingStateLoss();
    }
}
