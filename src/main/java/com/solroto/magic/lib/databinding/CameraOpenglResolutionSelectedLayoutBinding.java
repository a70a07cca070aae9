/*
 * Binds the camera_opengl_resolution_selected_layout layout: two RadioButtons, a RadioGroup, a
 * confirm Button and a RecyclerView, all under a LinearLayout root. The inflate overloads build
 * the tree and delegate to bind. bind checks five ids in a fixed order and returns a binding only
 * if every view is found. The first absent id stops the search and is reported in a
 * NullPointerException, so the later views are never looked up.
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

public final class CameraOpenglResolutionSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton captureSizeBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RadioButton previewSizeBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView resolutionListView;

  /**
   * Takes the already-validated views from bind; the constructor does no checks of its own.
   */
  private CameraOpenglResolutionSelectedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton captureSizeBtn, @NonNull Button confirmBtn,
      @NonNull RadioButton previewSizeBtn, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView resolutionListView) {
    this.rootView = rootView;
    this.captureSizeBtn = captureSizeBtn;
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
  public static CameraOpenglResolutionSelectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOpenglResolutionSelectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, because the inflater always gets false. The view is
    // attached afterwards with addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.camera_opengl_resolution_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOpenglResolutionSelectedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order capture_size_btn, confirm_btn, preview_size_btn,
    // radio_group, resolution_list_view. Example: if only radio_group and resolution_list_view are
    // absent, the fourth test breaks, so id holds R.id.radio_group and that is the name reported.
    missingId: {
      id = R.id.capture_size_btn;
      RadioButton captureSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureSizeBtn == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout element in the layout, or this cast throws
      // ClassCastException even though all five children were found.
      return new CameraOpenglResolutionSelectedLayoutBinding((LinearLayout) rootView,
          captureSizeBtn, confirmBtn, previewSizeBtn, radioGroup, resolutionListView);
    }
    // Runs only after a break; getResourceName maps the numeric id stored in id to its readable
    // resource entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
