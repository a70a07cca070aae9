package com.solroto.clean.ui.main.fragment;

import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

/**
 * The cleaner's tool page. No screen of the app hosts it; it holds only what its callbacks
 * (JunkScanCallback kind 4, CleanTaskHandler kind 7, JunkScanDispatcher's tab listener) call.
 */
public class ToolFragment extends Fragment {

    public String[] tools = new String[0];
    public int selectedTool;

    // The tool task: emits the names of the tools the page lists
    public static void onToolTask(ToolFragment fragment, ObservableEmitter emitter) {
        emitter.onNext(fragment.tools);
        emitter.onComplete();
    }

    public static void handleStrings(ToolFragment fragment, String[] tools) {
        fragment.tools = tools;
    }

    public static void handleToolSelected(ToolFragment fragment, int position) {
        fragment.selectedTool = position;
    }
}
