/*
 * Reads the install-package paths saved under key_caches_files_apk, scans them on an IO thread
 * behind a loading dialog, and shows them in one of two tabs. The tabs are installed (state 0) and
 * not installed (state 1). The presenter holds the scanned list, and showState asks it for the
 * current tab's rows and resets the selection, so tab switches, scan results and deletions all
 * redraw through showState. The adapter's selected collection is shared by the select-all box, the
 * delete handler and the size label. Deleting copies that collection first, then drops the deleted
 * beans from both the presenter list and the selection before redrawing.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.adapter.InstallPackageManageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.clean.scan.AppInfoScanner;
import app.clean.scan.AppPackagePresenter;
import app.clean.scan.DeleteFileObserver;
import app.clean.scan.FileDeleter;
import app.clean.scan.InstallPackageObserver;
import app.mvp.BaseView;
import clean.ui.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ui.common.DispatchClickListener;

/**
 * Lists the package files found by the file scan (prefs key_caches_files_apk), split into
 * installed and not installed, and deletes the chosen ones.
 */
public class CleanInstallPackageActivity extends RxAppCompatActivity implements BaseView {

    public AppPackagePresenter presenter;
    public InstallPackageManageAdapter adapter;
    // 0 shows installed packages, 1 those not installed
    public int installState;
    public TextView deleteView;
    public CheckBox allView;
    public LoadingDialog.Builder loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.clean_install_package_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.layout_tabs).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_tab_installed).setOnClickListener(v -> showState(0));
        findViewById(R.id.tv_tab_uninstalled).setOnClickListener(v -> showState(1));
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new DispatchClickListener(this, 8));
        allView = findViewById(R.id.cb_all);
        // Select-all rebuilds the selection from scratch: it is always cleared, then filled with
        // every row of the current tab only when the box is now checked, so unchecking leaves it
        // empty.
        allView.setOnClickListener(v -> {
            adapter.selected.clear();
            if (allView.isChecked()) adapter.selected.addAll(adapter.getData());
            adapter.notifyDataSetChanged();
            updateDeleteText();
        });
        adapter = new InstallPackageManageAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new AppPackagePresenter(this);
        presenter.attachView(this);
        Set<String> paths = getSharedPreferences("key_caches_files", MODE_PRIVATE)
                .getStringSet("key_caches_files_apk", new HashSet<>());
        loading = new LoadingDialog.Builder().create(this);
        loading.dialog.show();
        // getStringSet may hand back the stored set, which must not be modified, so the scanner
        // gets a fresh HashSet copy; with nothing saved yet it scans an empty set. doFinally
        // dismisses the loading dialog whether the scan completes, fails or is disposed, and
        // bindToLifecycle disposes the stream at the matching lifecycle event so no result reaches
        // a finished screen.
        Observable.create(new AppInfoScanner(presenter, new HashSet<>(paths)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading.dialog.dismiss())
                .compose(bindToLifecycle())
                .subscribe(new InstallPackageObserver(presenter));
    }

    // Delete button: removes the chosen package files
    public static void onCreateLambda0(CleanInstallPackageActivity activity, View view) {
        // With nothing selected the click does nothing.
        if (activity.adapter.selected.isEmpty()) return;
        // The selection is copied so the list handed to the deleter and its observer stays fixed
        // while the user keeps ticking rows.
        List<AppInfoBean> files = new ArrayList<>(activity.adapter.selected);
        Observable.create(new FileDeleter(activity.presenter, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteFileObserver(activity.presenter, files));
    }

    /**
     * The passed list is not used; the current tab is redrawn from the presenter's data, so the
     * chosen tab survives a fresh scan.
     */
    public void updateData(List<AppInfoBean> appInfos) {
        showState(installState);
    }

    public void updateDelFileView(List<AppInfoBean> deleted) {
        // Deleted beans leave both the source list and the selection before showState rebuilds the
        // tab, so re-reading the tab from the presenter cannot bring them back.
        presenter.appInfos.removeAll(deleted);
        adapter.selected.removeAll(deleted);
        Toast.makeText(this, R.string.clean_deleted, Toast.LENGTH_SHORT).show();
        showState(installState);
    }

    public void showState(int state) {
        installState = state;
        findViewById(R.id.tv_tab_installed).setSelected(state == 0);
        findViewById(R.id.tv_tab_uninstalled).setSelected(state == 1);
        // Switching tabs drops any selection, because the selected rows may not belong to the new
        // tab's list.
        adapter.selected.clear();
        allView.setChecked(false);
        List<AppInfoBean> list = presenter.getAppsByInstallState(state);
        adapter.setList(list);
        findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    public void updateDeleteText() {
        long size = 0;
        // The label sums packageSize over the selection: two packages of 1,500,000 bytes give
        // 3,000,000 bytes, formatted in system size units. An empty selection shows the plain
        // delete text.
        for (AppInfoBean bean : adapter.selected) size += bean.packageSize;
        deleteView.setText(adapter.selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(this, size)));
    }
}
