/*
 * Runs the junk scan on an io thread through JunkScanPresenter and JunkScanner, and shows the
 * current path and running size through the ScanResultView callbacks, but only while scanning is
 * true. When the scan ends or is stopped, the found groups are copied into groups and listed as
 * header and item rows that the user can tick. The scanning flag decides what the bottom button
 * does in handleClick. task holds whichever Rx subscription is live, first the scan and later the
 * clean, so stop, finish and onDestroyView each dispose it. After the clean runs on an io thread,
 * openFinishPage records the time and result, posts events and starts the finish page.
 */
package com.solroto.clean.ui.clean.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.solroto.clean.widget.FuturaRoundTextView;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.clean.anim.ActivityClickRouter;
import app.clean.anim.ControlClickRouter;
import app.clean.anim.GuideDialogClickRouter;
import app.clean.util.JunkScanner;
import app.dispatch.JunkCleanCallback;
import app.dispatch.JunkScanDispatch;
import app.dispatch.JunkScanDispatcher;
import app.junk.JunkCheckPresenter;
import app.junk.JunkScanPresenter;
import app.model2.ItemConfig;
import app.model2.ToggleState;
import app.junk.ScanResultListener;
import app.convert.JunkUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import home.ScanResultView;
import util.CacheUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The junk scan page: scans running apps, APK files, folders left by removed apps and app caches
 * while showing the path being read and the size found, lists the junk by kind and cleans the
 * ticked items.
 */
public class ScanFragment extends Fragment implements ScanResultView {

    /**
     * These view fields are never assigned in this class; the code only uses them after
     * ScanFragment_ViewBinding is built in onViewCreated, and showSize checks tv_junk_total for
     * null.
     */
    public SVGAImageView lottie_animation_view;
    public FuturaRoundTextView tv_junk_total;
    public FuturaRoundTextView tv_junk_unit;
    public TextView tv_scanning_progress_file;
    public RecyclerView rv_content_list;
    public TextView tv_stop_clean;
    public ImageView iv_back;

    /**
     * A LinkedHashMap, so headers and rows follow the order in which the types were put in. It is
     * cleared in startScan and filled by putAll when the scan finishes or is stopped.
     */
    private final LinkedHashMap<ScanningResultType, JunkGroup> groups = new LinkedHashMap<>();
    private final ScanResultAdapter adapter = new ScanResultAdapter();
    private ScanFragment_ViewBinding binding;
    /**
     * The scan subscription from startScan, later replaced by the clean subscription from
     * onCleanClick.
     */
    private Disposable task;
    private JunkScanPresenter presenter;
    /**
     * True from startScan until handleResult. It gates the progress text and size, picks stop or
     * clean in handleClick, and blocks onCleanClick.
     */
    private boolean scanning;

    /**
     * The back arrow always goes back. Any other view is treated as the bottom button, which stops
     * a running scan and otherwise cleans.
     */
    public static void handleClick(ScanFragment fragment, View view) {
        if (view.getId() == R.id.iv_back) {
            onBackClick(fragment, view);
        } else if (fragment.scanning) {
            onStopScanClick(fragment, view);
        } else {
            onCleanClick(fragment, view);
        }
    }

    public static void onBackClick(ScanFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    /** The scan is dropped and the junk found so far is listed. */
    public static void onStopScanClick(ScanFragment fragment, View view) {
        // Disposing first stops further scan callbacks. Every type was preset to an empty
        // JunkGroup in startScan, so putAll copies an entry for each type even when nothing was
        // found for it.
        fragment.task.dispose();
        fragment.groups.putAll(fragment.presenter.groupsByType);
        new JunkCleanCallback(fragment, 3).accept(false);
    }

    /**
     * Cleans through JunkCleanCallback (ticked apps stopped, ticked junk deleted, ad and leftover
     * folders deleted whole) and opens the finish page.
     */
    public static void onCleanClick(ScanFragment fragment, View view) {
        // A tap while scanning, or while a clean subscription is still live, is ignored. The scan
        // task was already disposed by stop or finish, so isDisposed is true at that point and the
        // first clean goes ahead.
        if (fragment.scanning || fragment.task != null && !fragment.task.isDisposed()) {
            return;
        }
        // Disabled so that a tap after the clean subscription completes cannot start a second
        // clean.
        fragment.tv_stop_clean.setEnabled(false);
        // The clean overlay is added into this fragment's own container and given the ticked size,
        // which is computed before anything is deleted.
        fragment.getParentFragmentManager().beginTransaction()
                .add(fragment.getId(), ScanCleanFragment.newInstance(fragment.checkedSize())).commit();
        JunkCheckPresenter checked = new JunkCheckPresenter();
        // Every group's children are handed over, ticked or not; each FirstJunkInfo carries its
        // own ticked flag with it.
        checked.childrenByType = new LinkedHashMap<>();
        for (Map.Entry<ScanningResultType, JunkGroup> entry : fragment.groups.entrySet()) {
            checked.childrenByType.put(entry.getKey(), entry.getValue().mChildren);
        }
        // The Long emitted by the clean reaches openFinishPage on the main thread as the size
        // freed.
        fragment.task = Observable.create((ObservableOnSubscribe<Long>) new JunkCleanCallback(checked, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment::openFinishPage);
    }

    /** Lists what the scan found; finished is false when the scan was stopped early. */
    public static void handleResult(ScanFragment fragment, Boolean finished) {
        // Cleared first so that paths and sizes still arriving from the scan no longer change the
        // text.
        fragment.scanning = false;
        fragment.lottie_animation_view.stopAnimation(false);
        fragment.tv_scanning_progress_file.setText(finished ? R.string.s2q_scan_done : R.string.s2q_scan_stopped);
        fragment.tv_stop_clean.setText(R.string.clean_now);
        // From here on the bottom button reads clean now and gets a new listener.
        fragment.tv_stop_clean.setOnClickListener(new ControlClickRouter(fragment, 5));
        // After the scan, the number shown is the ticked size from checkedSize, not the running
        // scan total.
        fragment.showTotal();
        fragment.showList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must come before the view fields below are used.
        binding = new ScanFragment_ViewBinding(this, view);
        rv_content_list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rv_content_list.setAdapter(adapter);
        adapter.setOnItemClickListener((v, wrapper, position) -> toggleCheck(wrapper));
        iv_back.setOnClickListener(new GuideDialogClickRouter(this, 4));
        tv_stop_clean.setOnClickListener(new ActivityClickRouter(this, 4));
        startScan();
    }

    /**
     * Each ScanningResultType gets an empty JunkGroup before the scan starts, so the listener and
     * the stop path always find an entry for every type. scanStart is stamped just before
     * subscribing.
     */
    private void startScan() {
        scanning = true;
        lottie_animation_view.startAnimation();
        groups.clear();
        // The cleaner's own scan: memory, APK, leftovers and cache, each as a JunkWrapper, then "FINISH".
        presenter = new JunkScanPresenter();
        for (ScanningResultType type : ScanningResultType.values()) {
            presenter.groupsByType.put(type, new JunkGroup());
        }
        presenter.model = new JunkScanner(requireContext().getApplicationContext());
        presenter.model.listener = new ScanResultListener(presenter);
        presenter.view = this;
        presenter.scanStart = System.currentTimeMillis();
        // JunkScanDispatch produces the scan on an io thread, and JunkScanDispatcher receives its
        // items on the main thread.
        task = Observable.create(new JunkScanDispatch(presenter, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JunkScanDispatcher(presenter, 0));
    }

    @Override
    public void setInitScanningModel(ArrayList<JunkGroup> groups) {
    }

    @Override
    public void setScanningFilePath(String path) {
        // Paths and sizes the scan posted before its end must not overwrite the end state.
        if (scanning) {
            tv_scanning_progress_file.setText(path);
        }
    }

    @Override
    public void setScanningJunkTotal(long total) {
        if (scanning) {
            showSize(total);
        }
    }

    @Override
    public void setScanningFinish(LinkedHashMap<ScanningResultType, JunkGroup> found) {
        // The scan sends no completion after "FINISH".
        task.dispose();
        // Entries in found replace the existing entry for the same type.
        groups.putAll(found);
        new JunkCleanCallback(this, 3).accept(true);
    }

    @Override
    public void setScanningCountTime(long time) {
    }

    /**
     * A header row (itemType 1) flips its group and sets every child to match; any other row flips
     * only that item. For example, with 2 of 3 items ticked, the group's isChecked is false, so
     * tapping the header ticks all 3. The group flags are then recomputed in showList.
     */
    private void toggleCheck(JunkResultWrapper wrapper) {
        if (wrapper.itemType == 1) {
            wrapper.junkGroup.isChecked = !wrapper.junkGroup.isChecked;
            for (FirstJunkInfo info : wrapper.junkGroup.mChildren) {
                info.setAllchecked(wrapper.junkGroup.isChecked);
            }
        } else {
            wrapper.firstJunkInfo.setAllchecked(!wrapper.firstJunkInfo.isAllchecked());
        }
        showTotal();
        showList();
    }

    private void showList() {
        ArrayList<JunkResultWrapper> rows = new ArrayList<>();
        for (Map.Entry<ScanningResultType, JunkGroup> entry : groups.entrySet()) {
            JunkGroup group = entry.getValue();
            // Groups with no children get neither a header nor rows.
            if (group.mChildren.isEmpty()) {
                continue;
            }
            // The count sets the header state. With 3 of 3 ticked, isChecked is true; with 2 of 3,
            // isCheckPart is true; with 0 of 3, both are false.
            int checked = 0;
            for (FirstJunkInfo info : group.mChildren) {
                checked += info.isAllchecked() ? 1 : 0;
            }
            group.isChecked = checked == group.mChildren.size();
            group.isCheckPart = checked > 0 && !group.isChecked;
            rows.add(new JunkResultWrapper(1, entry.getKey(), group));
            for (FirstJunkInfo info : group.mChildren) {
                rows.add(new JunkResultWrapper(2, entry.getKey(), info));
            }
        }
        // The whole row list is rebuilt on every change.
        adapter.setData(rows);
    }

    /** Shows the size of the ticked items. */
    private void showTotal() {
        showSize(checkedSize());
    }

    /**
     * Adds getTotalSize only for ticked items. For example, ticked items of 10 MB and 2 MB with an
     * unticked 5 MB give 12 MB.
     */
    private long checkedSize() {
        long total = 0;
        for (JunkGroup group : groups.values()) {
            for (FirstJunkInfo info : group.mChildren) {
                total += info.isAllchecked() ? info.getTotalSize() : 0;
            }
        }
        return total;
    }

    private void showSize(long size) {
        // Skips the update when the views are not bound, such as when a callback comes before
        // onViewCreated.
        if (tv_junk_total == null) {
            return;
        }
        // "12 MB" shows as the number and its unit.
        Matcher m = Pattern.compile("([\\d.,]+)\\s*(.*)").matcher(Formatter.formatShortFileSize(requireContext(), size));
        // "1.5 GB" gives "1.5" and "GB". If the formatted text does not start with digits, both
        // views keep their old text.
        if (m.matches()) {
            tv_junk_total.setText(m.group(1));
            tv_junk_unit.setText(m.group(2));
        }
    }

    /**
     * Returns without recording or opening anything when the activity is gone or finishing.
     */
    private void openFinishPage(long freed) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The clean's time and result: the hub shows the junk as cleaned while a clean is not due.
        activity.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                .putLong("now_clean_time", System.currentTimeMillis()).apply();
        CacheUtil.putString("mkv_key_home_cleaned_data", new Gson().toJson(JunkUtils.buildCountEntity(freed)));
        ToggleState cleaned = new ToggleState();
        cleaned.checked = true;
        // Two events are posted: a ToggleState with checked set to true, and an ItemConfig of type
        // "clean".
        EventBus.getDefault().post(cleaned);
        ItemConfig config = new ItemConfig();
        config.type = "clean";
        EventBus.getDefault().post(config);
        Matcher m = Pattern.compile("([\\d.,]+)\\s*(.*)").matcher(Formatter.formatShortFileSize(activity, freed));
        Intent intent = new Intent(activity, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", getString(R.string.clean_one_key));
        // When the size doesn't match the pattern, num is not sent, and the finish page then hides
        // its number and shows its plain done text.
        if (m.matches()) {
            intent.putExtra("num", m.group(1));
            intent.putExtra("unit", m.group(2));
        }
        activity.startActivity(intent);
        // The scan's activity is closed, so going back from the finish page does not return to the
        // scan.
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        // presenter is set by startScan, which onViewCreated calls, so it is non-null here.
        // Clearing view stops presenter callbacks from reaching this fragment.
        presenter.view = null;
        if (task != null) {
            task.dispose();
        }
        binding.unbind();
        super.onDestroyView();
    }
}
