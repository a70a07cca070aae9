/*
 * Binds the mf_activity_pic_scale layout: a ConstraintLayout root with a back image and a tvDel
 * text view. inflate creates the views and bind looks up back, then tvDel. It returns a binding
 * only when both exist and otherwise throws with the missing id's resource name.
 */
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunshine.ygxj.R;

/**
 * Views of the mf_activity_pic_scale layout that the code uses.
 */
public final class MfActivityPicScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvDel;

  private MfActivityPicScaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.back = back;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfActivityPicScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfActivityPicScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate step below, and with
    // attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.mf_activity_pic_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfActivityPicScaleBinding bind(@NonNull View rootView) {
    // Because id is reassigned before each lookup, the exception after the block reports whichever
    // of back or tvDel was absent first.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new MfActivityPicScaleBinding((ConstraintLayout) rootView, back, tvDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
