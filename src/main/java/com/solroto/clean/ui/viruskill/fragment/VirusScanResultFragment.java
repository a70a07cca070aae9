/*
 * Lists the flagged apps from the arguments by label, or shows a no-risk message with a finish
 * button when there are none. The static onViewClick handles the handle button: it starts the
 * system uninstall screen for each flagged app still installed and leaves the page open. When none
 * remains, it opens the finish page with the type from the arguments. Every other path closes the
 * host activity.
 */
package com.solroto.clean.ui.viruskill.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.sunshine.ygxj.R;

import java.util.ArrayList;

import ui.common.DispatchClickListener;

/**
 * Result of a virus scan: the apps the scan flagged (package names in the arguments). The handle
 * button asks the system to uninstall each flagged app that is still installed; when none is left
 * it opens the scan's finish page.
 */
public class VirusScanResultFragment extends Fragment {

    private static final String KEY_PACKAGES = "packages";
    private static final String KEY_TYPE = "type";

    /**
     * Starts empty and is filled from the arguments only once the view is created.
     */
    private ArrayList<String> packages = new ArrayList<>();

    /** type: the scan's code on the security finish page (103 automatic, 107 virus kill). */
    public static VirusScanResultFragment newInstance(ArrayList<String> packages, int type) {
        VirusScanResultFragment fragment = new VirusScanResultFragment();
        Bundle bundle = new Bundle();
        // The list is copied before it goes into the bundle, so later changes to the caller's list
        // do not reach this page.
        bundle.putStringArrayList(KEY_PACKAGES, new ArrayList<>(packages));
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void onViewClick(VirusScanResultFragment fragment, View view) {
        // Any other view, such as back, falls through to finishing the activity.
        if (view.getId() == R.id.btn_handle) {
            boolean asked = false;
            PackageManager pm = fragment.requireContext().getPackageManager();
            for (String packageName : fragment.packages) {
                try {
                    // Throws for a package that is no longer installed, which is then skipped.
                    pm.getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                // One uninstall screen per installed flagged package, all started at once; with
                // two left, two screens are stacked.
                fragment.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
                asked = true;
            }
            // After asking, the page and activity stay open, so the user can press handle again
            // once the uninstalls are done.
            if (asked) {
                return;
            }
            // No flagged app is left: the scan's finish page, as a tool that has just run.
            NewCleanSecurityFinishPlusActivity.Companion.start(fragment.requireContext(),
                    fragment.requireArguments().getInt(KEY_TYPE), true);
        }
        fragment.requireActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_virus_scan_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing list leave the empty default, which shows the no-risk
        // state.
        if (getArguments() != null && getArguments().getStringArrayList(KEY_PACKAGES) != null) {
            packages = getArguments().getStringArrayList(KEY_PACKAGES);
        }
        PackageManager pm = view.getContext().getPackageManager();
        ArrayList<String> labels = new ArrayList<>();
        for (String packageName : packages) {
            try {
                // Shown as the label plus the package name; a package uninstalled since the scan
                // shows its name alone.
                labels.add(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)) + " (" + packageName + ")");
            } catch (PackageManager.NameNotFoundException e) {
                labels.add(packageName);
            }
        }
        ((ListView) view.findViewById(R.id.list_risk)).setAdapter(
                new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, labels));
        TextView resultView = view.findViewById(R.id.tv_result);
        // With nothing flagged the handle button shows the finish label; a click then finds
        // nothing to uninstall and goes to the finish page.
        if (packages.isEmpty()) {
            resultView.setText(R.string.virus_no_risk);
            ((TextView) view.findViewById(R.id.btn_handle)).setText(R.string.finish_button);
        } else {
            // The count is the number of flagged packages: three packages put 3 in the risk text.
            resultView.setText(getString(R.string.virus_risk_count, packages.size()));
        }
        view.findViewById(R.id.iv_back).setOnClickListener(new DispatchClickListener(this, 15));
        view.findViewById(R.id.btn_handle).setOnClickListener(new DispatchClickListener(this, 15));
    }
}
