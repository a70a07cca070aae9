/*
 * Wraps one row of the camera_opengl_resolution_item_layout layout, exposing its title TextView
 * and RadioButton under a LinearLayout root. inflate creates the row and hands it to bind, which
 * requires both child views and throws, naming whichever is absent first.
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

public final class CameraOpenglResolutionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RadioButton radioBtn;

  private CameraOpenglResolutionItemLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CameraOpenglResolutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOpenglResolutionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request. A true attachToParent therefore needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.camera_opengl_resolution_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOpenglResolutionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Looks up item_title before radio_btn. If both are absent, the first test breaks and the
    // message names item_title alone.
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

      // Succeeds only when the layout's root element is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new CameraOpenglResolutionItemLayoutBinding((LinearLayout) rootView, itemTitle,
          radioBtn);
    }
    // Here id still holds the lookup that failed, so the exception text names that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
