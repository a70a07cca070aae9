/*
 * Binds the camera_opengl_sample_selected_layout layout: a confirm Button, a single RadioButton, a
 * RadioGroup and a RecyclerView under a LinearLayout root. The inflate overloads create the tree
 * and delegate to bind. bind looks up four ids in sequence and returns a binding only when all are
 * found. It has no capture_size_btn lookup, so that id is not required in this layout.
 */
package com.solroto.magic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunshine.ygxj.R;

public final class CameraOpenglSampleSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RadioButton previewSizeBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView resolutionListView;

  /**
   * Reachable only from bind, so every field is guaranteed non-null once an instance exists.
   */
  private CameraOpenglSampleSelectedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmBtn, @NonNull RadioButton previewSizeBtn,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView resolutionListView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.previewSizeBtn = previewSizeBtn;
    this.radioGroup = radioGroup;
    this.resolutionListView = resolutionListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOpenglSampleSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOpenglSampleSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent on request. Passing true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.camera_opengl_sample_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOpenglSampleSelectedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is confirm_btn, preview_size_btn, radio_group, resolution_list_view.
    // Example: with confirm_btn present but preview_size_btn absent, the second test breaks, id
    // holds R.id.preview_size_btn, and the last two views are never looked up.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.preview_size_btn;
      RadioButton previewSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewSizeBtn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.resolution_list_view;
      RecyclerView resolutionListView = ViewBindings.findChildViewById(rootView, id);
      if (resolutionListView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root element fails here with
      // ClassCastException.
      return new CameraOpenglSampleSelectedLayoutBinding((LinearLayout) rootView, confirmBtn,
          previewSizeBtn, radioGroup, resolutionListView);
    }
    // Converts the failed id into its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
