/*
 * Bottom-anchored dialog fragment that inflates the memory-full layout and wires its delete button
 * to ActionClickListener with code 7. newInstance packs an optional title and content into the
 * arguments. onCreateView records the host activity as context, which onStart then uses to size
 * the window.
 */
package app.dialog2;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.sunshine.ygxj.R;

import ui.common.ActionClickListener;

public class MemoryFullDialog extends DialogFragment {

  public Context context;

  public static MemoryFullDialog newInstance(String ... strs) {
    MemoryFullDialog dialog = new MemoryFullDialog();
    Bundle bundle = new Bundle();
    // One string sets only the title and two set title and content; zero or more than two leave
    // the arguments bundle empty.
    if (strs.length == 1) {
      bundle.putString("title", strs[0]);
    } else if (strs.length == 2) {
      bundle.putString("title", strs[0]);
      bundle.putString("content", strs[1]);
    }
    dialog.setArguments(bundle);
    return dialog;
  }

  /**
   * Value 0 matches DialogFragment.STYLE_NORMAL.
   */
  public static final int DEFAULT_STYLE = 0;
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DEFAULT_STYLE, R.style.common_dialog_style_c);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    // Must run before onStart, which reads context; the fragment lifecycle calls onCreateView
    // first.
    context = getActivity();
    View view = inflater.inflate(R.layout.dialog_memory_full, container, true);
    Button delBtn = view.findViewById(R.id.btn_del);
    delBtn.setOnClickListener(new ActionClickListener(this, 7));
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Intentionally saves no state.
  }

  @Override
  public void onStart() {
    super.onStart();
    getDialog().getWindow().setGravity(Gravity.BOTTOM);
    WindowManager windowManager = (WindowManager) context.getSystemService(
        Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    // Leaves a 43dp margin rounded to pixels. At density 3.0 on a 1080-pixel screen, 43 × 3 + 0.5
    // = 129.5 truncates to 129, giving a width of 951.
    int width = displayMetrics.widthPixels - (int) (43 * context.getResources().getDisplayMetrics().density + 0.5f);
    getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
  }
}
