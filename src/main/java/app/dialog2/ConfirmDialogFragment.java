/*
 * Shows a centered confirmation dialog with an optional title and cancel and delete buttons.
 * newInstance packs the title into the arguments, and onCreateView reads it back and wires both
 * buttons. onStart sizes the window from the context captured in onCreateView, so onCreateView
 * must run first.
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

import app.clean.anim.GuideDialogClickRouter;
import app.listeners.ActivityClickDispatcher;

public class ConfirmDialogFragment extends DialogFragment {
    public static final int STYLE_NORMAL = DialogFragment.STYLE_NORMAL;
    public Context context;
    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Only the first string is used. With no arguments no title is stored, and the layout's own
     * title text stays.
     */
    public static ConfirmDialogFragment newInstance(String... tittle) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        if (tittle.length > 0) {
            bundle.putString("title", tittle[0]);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.common_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();

        View view = inflater.inflate(R.layout.dialog_del, container, true);

        if (getArguments() != null) {
            // Falls back to an empty string when no title was stored, which the check below treats
            // as absent.
            String title = getArguments().getString("title", "");

            if (!TextUtils.isEmpty(title)) {
                TextView txtTitle = view.findViewById(R.id.txt_title);
                txtTitle.setText(title);
            }
        }
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button del = view.findViewById(R.id.btn_del);
        // Each button's handler is built from this fragment and its own integer code.
        cancel.setOnClickListener(new GuideDialogClickRouter(this, 9));
        del.setOnClickListener(new ActivityClickDispatcher(this, 10));
        return view;
    }



    @Override
    public void onStart() {
        super.onStart();

        getDialog().getWindow().setGravity(Gravity.CENTER);

        Window window = getDialog().getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        // Width is the screen width less 43dp rounded to pixels. At density 3.0, 43*3+0.5 = 129.5
        // truncates to 129, so a 1080px screen gives 951px. Height wraps the content.
        window.setLayout(displayMetrics.widthPixels - (int) ((43) * context
                .getResources().getDisplayMetrics().density + 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Left empty without calling super, so nothing is added to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

}
