/*
 * Wraps one row of the camera_opengl_sample_item_layout layout: a title TextView and a RadioButton
 * under a LinearLayout root. It uses the same item_title and radio_btn ids as the resolution item
 * row. inflate creates the row and passes it to bind, which throws unless both views are present.
 */
package com.solroto.magic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunshine.ygxj.R;

public final class CameraOpenglSampleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RadioButton radioBtn;

  private CameraOpenglSampleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTitle, @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOpenglSampleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOpenglSampleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. Attaching happens by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_opengl_sample_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOpenglSampleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // item_title is checked first. A row lacking both views is reported as missing item_title,
    // because the first failed test leaves the block immediately.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CameraOpenglSampleItemLayoutBinding((LinearLayout) rootView, itemTitle, radioBtn);
    }
    // id still holds whichever lookup failed, so the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
