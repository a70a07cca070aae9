package com.solroto.clean.ui.accountdetection.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sunshine.ygxj.R;

/**
 * Account detection: checks, one row every 800 ms, whether each app that holds a pay or social
 * account is installed, then saves the detection time.
 */
public class AccountDetectionFragment extends Fragment {

    private static final String[] PACKAGES = {"com.tencent.mm", "com.tencent.mobileqq",
            "com.eg.android.AlipayGphone", "com.taobao.taobao", "com.xunmeng.pinduoduo"};
    private static final int[] NAMES = {R.string.account_wechat, R.string.account_qq,
            R.string.account_alipay, R.string.account_taobao, R.string.account_pinduoduo};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scanning;

    public static void onViewClick(AccountDetectionFragment fragment, View view) {
        if (view.getId() == R.id.btn_start) {
            fragment.startScan();
        } else {
            fragment.requireActivity().onBackPressed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_detection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LinearLayout rows = view.findViewById(R.id.layout_rows);
        for (int name : NAMES) {
            TextView row = new TextView(view.getContext());
            row.setPadding(0, 16, 0, 16);
            row.setText(getString(name) + "  " + getString(R.string.account_waiting));
            rows.addView(row);
        }
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onViewClick(this, v));
        view.findViewById(R.id.btn_start).setOnClickListener(v -> onViewClick(this, v));
    }

    private void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        requireView().findViewById(R.id.btn_start).setEnabled(false);
        ((TextView) requireView().findViewById(R.id.tv_status)).setText(R.string.account_checking);
        for (int i = 0; i < PACKAGES.length; i++) {
            final int index = i;
            handler.postDelayed(() -> checkRow(index), 800L * (i + 1));
        }
    }

    private void checkRow(int index) {
        View view = getView();
        if (view == null) {
            return;
        }
        boolean installed;
        try {
            view.getContext().getPackageManager().getPackageInfo(PACKAGES[index], 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        TextView row = (TextView) ((LinearLayout) view.findViewById(R.id.layout_rows)).getChildAt(index);
        row.setText(getString(NAMES[index]) + "  "
                + getString(installed ? R.string.account_installed : R.string.account_not_installed));
        if (index == PACKAGES.length - 1) {
            scanning = false;
            view.getContext().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                    .putLong("save_account_detection_time", System.currentTimeMillis()).apply();
            ((TextView) view.findViewById(R.id.tv_status)).setText(R.string.account_done);
            view.findViewById(R.id.btn_start).setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        scanning = false;
        super.onDestroyView();
    }
}
