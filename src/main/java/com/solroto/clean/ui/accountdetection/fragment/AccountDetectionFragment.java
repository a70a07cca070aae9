/*
 * Runs a timed account check on this screen. The start button disables itself and posts one row
 * update per app to a main-thread handler, 800 ms apart. A final step then stamps the time in
 * preferences, opens the security finish page and finishes the host activity. The scanning flag
 * stops repeat starts, and leaving the view cancels every pending post.
 */
package com.solroto.clean.ui.accountdetection.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.adapter.AccountDetectionAdapter;
import com.sunshine.ygxj.R;

import app.runnable.UpdateItemRunnable;
import ui.common.DispatchClickListener;

/**
 * Account detection: checks, one row every 800 ms, whether each app that holds a pay or social
 * account is installed, then saves the detection time and opens the security finish page.
 */
public class AccountDetectionFragment extends Fragment {

    /**
     * Parallel to NAMES: index i pairs a package with its label, and both the loop count and the
     * final delay come from this length.
     */
    private static final String[] PACKAGES = {"com.tencent.mm", "com.tencent.mobileqq",
            "com.eg.android.AlipayGphone", "com.taobao.taobao", "com.xunmeng.pinduoduo"};
    private static final int[] NAMES = {R.string.account_wechat, R.string.account_qq,
            R.string.account_alipay, R.string.account_taobao, R.string.account_pinduoduo};

    /**
     * Bound to the main looper so each delayed step can touch views; onDestroyView clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scanning;
    private AccountDetectionAdapter mAdapter;

    /**
     * The start button begins the scan; any other view wired here goes back.
     */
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
        mAdapter = new AccountDetectionAdapter(PACKAGES, NAMES);
        RecyclerView rows = view.findViewById(R.id.layout_rows);
        rows.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rows.setAdapter(mAdapter);
        view.findViewById(R.id.iv_back).setOnClickListener(new DispatchClickListener(this, 3));
        view.findViewById(R.id.btn_start).setOnClickListener(new DispatchClickListener(this, 3));
    }

    private void startScan() {
        // A second tap while the posts are pending would queue a duplicate set of steps.
        if (scanning) {
            return;
        }
        scanning = true;
        requireView().findViewById(R.id.btn_start).setEnabled(false);
        ((TextView) requireView().findViewById(R.id.tv_status)).setText(R.string.account_checking);
        for (int i = 0; i < PACKAGES.length; i++) {
            // Row i fires at 800 × (i + 1) ms, so with five packages the rows fire at 800, 1600,
            // 2400, 3200 and 4000 ms.
            handler.postDelayed(new UpdateItemRunnable(this, i), 800L * (i + 1));
        }
        // Shares the last row's 4000 ms delay but is posted after it, so the handler runs the
        // final row first.
        handler.postDelayed(this::finishScan, 800L * PACKAGES.length);
    }

    public AccountDetectionAdapter getMAdapter() {
        return mAdapter;
    }

    private void finishScan() {
        View view = getView();
        // Returns once the view is gone, leaving the flag and preferences untouched.
        if (view == null) {
            return;
        }
        scanning = false;
        view.getContext().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                .putLong("save_account_detection_time", System.currentTimeMillis()).apply();
        // As the pay check does: the security finish page (101) opens in place of this screen.
        NewCleanSecurityFinishPlusActivity.Companion.start(requireActivity(), 101, true);
        requireActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Drops the pending row updates and the finish step, so none runs against a destroyed
        // view.
        handler.removeCallbacksAndMessages(null);
        scanning = false;
        super.onDestroyView();
    }
}
