/*
 * Shows a bottom-anchored, full-width confirmation dialog with an optional title, optional content
 * and cancel and delete buttons. newInstance stores up to two strings in the arguments, and
 * onCreateView displays them and wires the buttons. onStart stretches the window to the screen
 * width using the context captured in onCreateView, so onCreateView must run before onStart.
 */
package app.dialog2;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sunshine.ygxj.R;

import app.listeners.FragmentClickDispatcher;
import app.click.ClickDispatcher;

public class StyledConfirmDialogFragment extends DialogFragment {
    public static final int STYLE_NORMAL = DialogFragment.STYLE_NORMAL;
    public Context context;
    public StyledConfirmListener listener;

    public interface StyledConfirmListener {
        void onConfirm();
    }

    /**
     * One string sets the title, and two set the title then the content. Any other count stores
     * nothing, and the layout's texts remain.
     */
    public static StyledConfirmDialogFragment newInstance(String... maintittle) {
        StyledConfirmDialogFragment fragment = new StyledConfirmDialogFragment();
        Bundle bundle = new Bundle();
        if (maintittle.length == 1) {
            bundle.putString("title", maintittle[0]);
        } else if (maintittle.length == 2) {
            bundle.putString("title", maintittle[0]);
            bundle.putString("content", maintittle[1]);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.common_dialog_style_c);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();

        View view = inflater.inflate(R.layout.dialog_del_style, container, true);

        if (getArguments() != null) {
            String title = getArguments().getString("title", "");
            // Missing keys fall back to empty strings, which the checks below skip.
            String content = getArguments().getString("content", "");

            if (!TextUtils.isEmpty(title)) {
                TextView txtTitle = view.findViewById(R.id.txt_title);
                txtTitle.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                TextView txtContent = view.findViewById(R.id.txt_content);
                txtContent.setText(content);
            }
        }
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button del = view.findViewById(R.id.btn_del);
        // Both handlers get this fragment and code 8; they differ only in dispatcher class.
        cancel.setOnClickListener(new FragmentClickDispatcher(this, 8));
        del.setOnClickListener(new ClickDispatcher(this, 8));
        return view;
    }



    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);

        Window window = getDialog().getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        // Width is the full screen width in pixels, for example 1080 on a 1080px display, with no
        // side margin. Height wraps the content.
        window.setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Left empty without calling super, so nothing is added to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

}
