/*
 * Centered dialog fragment that shows a video's title, size, duration and source, with its cancel
 * and delete buttons routed to ActivityClickRouter and ControlClickRouter. newInstance stores the
 * four strings as arguments. onCreateView reads them back and records the host activity as
 * context, which onStart uses to set the window width.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sunshine.ygxj.R;

import app.clean.anim.ActivityClickRouter;
import app.clean.anim.ControlClickRouter;

public class VideoPlayDialog extends DialogFragment {

  public Context context;

  public ConfirmListener listener;

  public static final int DEFAULT_STYLE = 0;

  public static VideoPlayDialog newInstance(String title, String size,
      String duration, String from) {
    VideoPlayDialog dialog = new VideoPlayDialog();
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("size", size);
    bundle.putString("duration", duration);
    bundle.putString("from", from);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DEFAULT_STYLE, R.style.common_dialog_style);
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    context = getActivity();
    View view = inflater.inflate(R.layout.dialog_video_play, container, true);
    TextView title = view.findViewById(R.id.txt_title);
    Button cancelBtn = view.findViewById(R.id.btn_cancel);
    Button delBtn = view.findViewById(R.id.btn_del);
    TextView size = view.findViewById(R.id.txt_size);
    TextView duration = view.findViewById(R.id.txt_duration);
    TextView from = view.findViewById(R.id.txt_from);
    // Without arguments, every text view keeps its layout default.
    if(getArguments() != null) {
      String vtitle = getArguments().getString("title", "");
      String vsize = getArguments().getString("size", "");
      String vduration = getArguments().getString("duration", "");
      String vfrom = getArguments().getString("from", "");
      // An empty or missing title keeps the layout's title. Size and source are still written with
      // their labels, so a missing value shows the label alone.
      if (!TextUtils.isEmpty(vtitle)) {
        title.setText(vtitle);
      }
      size.setText(String.format("大小: %s", vsize));
      duration.setText(vduration);
      from.setText(String.format("来自: %s", vfrom));
    }

    cancelBtn.setOnClickListener(new ActivityClickRouter(this, 9));
    delBtn.setOnClickListener(new ControlClickRouter(this, 10));
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Intentionally saves no state.
  }

  @Override
  public void onStart() {
    super.onStart();
    getDialog().getWindow().setGravity(Gravity.CENTER);
    WindowManager windowManager = (WindowManager) context.getSystemService(
        Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    // Same 43dp inset as the memory-full dialog. At density 2.0, 43 × 2 + 0.5 = 86.5 truncates to
    // 86, so a 720-pixel screen gives a width of 634.
    int width = displayMetrics.widthPixels - (int) (43 * context.getResources().getDisplayMetrics().density + 0.5f);
    getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * Callback type of the listener field, with a single confirm hook.
   */
  public interface ConfirmListener {

    void onConfirm();
  }
}
