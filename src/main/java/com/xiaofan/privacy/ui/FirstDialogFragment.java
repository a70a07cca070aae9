/*
 * The title comes from titleRes(), which subclasses override, and the body from the "contentMsg"
 * argument, which must be set before the view is created. Each button dismisses the dialog and
 * then runs the handler set through its setter. Handlers live only in fields, so a dialog rebuilt
 * by the framework has none, and its buttons only close it.
 */
package com.xiaofan.privacy.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sunshine.ygxj.R;

import kotlin.jvm.functions.Function0;

/**
 * The first-run privacy prompt: the "contentMsg" argument as its text, and agree and disagree
 * buttons that close it and run their handler. It can't be dismissed otherwise.
 */
public class FirstDialogFragment extends DialogFragment {

    private Function0<?> mOnAgree;
    private Function0<?> mOnDisagree;

    public void setMOnAgree(Function0<?> onAgree) {
        this.mOnAgree = onAgree;
    }

    public void setMOnDisagree(Function0<?> onDisagree) {
        this.mOnDisagree = onDisagree;
    }

    /**
     * The tag is the runtime class's simple name, so a subclass dialog is registered under its own
     * tag.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    protected int titleRes() {
        return R.string.privacy_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        View view = inflater.inflate(R.layout.privacy_dialog, container, false);
        ((TextView) view.findViewById(R.id.privacy_title)).setText(titleRes());
        ((TextView) view.findViewById(R.id.privacy_content)).setText(requireArguments().getString("contentMsg", ""));
        // The handler field is read at click time, so a setter called after the view exists still
        // takes effect.
        view.findViewById(R.id.privacy_agree).setOnClickListener(v -> close(mOnAgree));
        view.findViewById(R.id.privacy_disagree).setOnClickListener(v -> close(mOnDisagree));
        return view;
    }

    private void close(Function0<?> handler) {
        // Dismissing while allowing state loss avoids the IllegalStateException a plain dismiss
        // throws once the host's state is saved. The dialog is closed before the handler runs.
        dismissAllowingStateLoss();
        // A handler that was never set, or was lost on re-creation, leaves the click doing nothing
        // but closing the dialog.
        if (handler != null) {
            handler.invoke();
        }
    }
}
