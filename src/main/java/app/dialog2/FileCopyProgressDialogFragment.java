/*
 * Shows a centered dialog with an optional title, optional content text and a progress bar.
 * newInstance stores up to two strings in the arguments, and onCreateView shows the non-empty ones
 * and keeps the bar in progressBar for callers to update. onStart sizes the window using the
 * context captured in onCreateView, so the view must be created first.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sunshine.ygxj.R;

public class FileCopyProgressDialogFragment extends DialogFragment {
    public Context context;
    public ProgressBar progressBar;

    /**
     * One string sets the title, and two set the title then the content. Zero, three or more
     * strings store neither, leaving the layout's own texts.
     */
    public static FileCopyProgressDialogFragment newInstance(String... path) {
        FileCopyProgressDialogFragment fragment = new FileCopyProgressDialogFragment();
        Bundle bundle = new Bundle();
        if (path.length == 1) {
            bundle.putString("title", path[0]);
        } else if (path.length == 2) {
            bundle.putString("title", path[0]);
            bundle.putString("content", path[1]);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();

        View view = inflater.inflate(R.layout.dialog_file_copy_progress, container, true);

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
        // progressBar stays null until the view is created, so callers must wait for onCreateView
        // before updating it.
        progressBar = view.findViewById(R.id.prgress_bar);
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
        // Width is the screen width minus 43dp in pixels; at density 2.0, 43*2+0.5 = 86.5
        // truncates to 86, so a 1080px screen gives 994px. Height wraps the content.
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
