/*
 * Shows a multiple-choice list of the folder paths passed in the arguments, each labelled with its
 * size and ticked at first. files and the list rows share the same positions, which is how ticks
 * are mapped back to folders. The clean button collects the ticked folders, empties them on a
 * background thread and records the clean time. Then, through the main-thread handler, it opens
 * the finish page with the bytes freed and pops back.
 */
package com.solroto.clean.ui.clean.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileUtils;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lists the junk folders found by the scan with their sizes, all ticked; the clean button deletes
 * the ticked ones, opens the finish page with the size freed and returns to the scan page.
 */
public class ScanResultFragment extends Fragment {

    private static final String KEY_PATHS = "paths";

    private final ArrayList<File> files = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * paths must not be null, because copying it into a new ArrayList fails on null.
     */
    public static ScanResultFragment newInstance(ArrayList<String> paths) {
        ScanResultFragment fragment = new ScanResultFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_PATHS, new ArrayList<>(paths));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any view other than btn_clean is treated as back.
     */
    public static void onViewClick(ScanResultFragment fragment, View view) {
        if (view.getId() == R.id.btn_clean) {
            fragment.cleanChecked();
        } else {
            fragment.requireActivity().onBackPressed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Cleared so that a recreated view does not append duplicates. Entry i in files matches
        // row i in labels.
        files.clear();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> paths = getArguments() == null ? null : getArguments().getStringArrayList(KEY_PATHS);
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                files.add(file);
                // Each folder's size is read on the main thread while the list is built.
                labels.add(path + "\n" + Formatter.formatShortFileSize(view.getContext(), FileUtils.getLength(file)));
            }
        }
        ListView listView = view.findViewById(R.id.list_junk);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(view.getContext(),
                android.R.layout.simple_list_item_multiple_choice, labels));
        // Every row starts ticked.
        for (int i = 0; i < labels.size(); i++) {
            listView.setItemChecked(i, true);
        }
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onViewClick(this, v));
        view.findViewById(R.id.btn_clean).setOnClickListener(v -> onViewClick(this, v));
    }

    private void cleanChecked() {
        // The ticks are read on the main thread before the work moves to a background thread.
        ListView listView = requireView().findViewById(R.id.list_junk);
        final ArrayList<File> checked = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (listView.isItemChecked(i)) {
                checked.add(files.get(i));
            }
        }
        // Disabled so that a second tap cannot start a second deleting thread.
        requireView().findViewById(R.id.btn_clean).setEnabled(false);
        // The application context is used in the thread, so the thread holds no reference to the
        // fragment's activity.
        final Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            long freed = 0;
            for (File dir : checked) {
                long before = FileUtils.getLength(dir);
                // Only the folder's content goes; the owning app keeps its cache folder.
                FileUtils.deleteAllInDir(dir);
                // Only what actually went counts: 50 MB before and 5 MB left after the delete adds
                // 45 MB.
                freed += before - FileUtils.getLength(dir);
            }
            context.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                    .putLong("now_clean_time", System.currentTimeMillis()).apply();
            final long freedSize = freed;
            // UI work is posted to the main looper. onDestroyView removes pending posts, so no
            // finish page opens after the view is gone.
            handler.post(() -> openFinishPage(freedSize));
        }).start();
    }

    private void openFinishPage(long freed) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // "12 MB" splits into the number and the unit that the finish page shows.
        Matcher m = Pattern.compile("([\\d.,]+)\\s*(.*)").matcher(Formatter.formatShortFileSize(activity, freed));
        Intent intent = new Intent(activity, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", getString(R.string.clean_one_key));
        if (m.matches()) {
            intent.putExtra("num", m.group(1));
            intent.putExtra("unit", m.group(2));
        }
        activity.startActivity(intent);
        // Back on the scan page, which scans again when its view comes back.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending openFinishPage post.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
