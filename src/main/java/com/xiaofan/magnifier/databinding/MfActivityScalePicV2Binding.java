/*
 * Gives typed access to six views of mf_activity_scale_pic_v2 under a ConstraintLayout root,
 * including the custom DragView2 and MagnifierView widgets and a seek bar. inflate produces the
 * tree and bind resolves the children in declaration order. The binding exists only if all six are
 * found; otherwise bind throws naming the first missing id.
 */
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.magnifier.module.widget.DragView2;
import com.solroto.magnifier.module.widget.MagnifierView;
import com.sunshine.ygxj.R;

/**
 * Views of the mf_activity_scale_pic_v2 layout that the code uses.
 */
public final class MfActivityScalePicV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final DragView2 dragView;

  @NonNull
  public final MagnifierView magnifierView;

  @NonNull
  public final SeekBar seekBarScale;

  private MfActivityScalePicV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ImageView ivPick,
      @NonNull ImageView ivPicture, @NonNull DragView2 dragView, @NonNull MagnifierView magnifierView, @NonNull SeekBar seekBarScale) {
    this.rootView = rootView;
    this.back = back;
    this.ivPick = ivPick;
    this.ivPicture = ivPicture;
    this.dragView = dragView;
    this.magnifierView = magnifierView;
    this.seekBarScale = seekBarScale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfActivityScalePicV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfActivityScalePicV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView below runs only on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mf_activity_scale_pic_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfActivityScalePicV2Binding bind(@NonNull View rootView) {
    // Holds the current lookup's id. For example, a tree lacking both dragView and seekBarScale
    // fails at dragView, the fourth lookup, and the message names only that id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivPick;
      ImageView ivPick = ViewBindings.findChildViewById(rootView, id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.dragView;
      // The generic lookup is assigned to a DragView2 local, so a view of another class under this
      // id fails with ClassCastException rather than the missing-view error. The same holds for
      // the MagnifierView lookup below.
      DragView2 dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.magnifierView;
      MagnifierView magnifierView = ViewBindings.findChildViewById(rootView, id);
      if (magnifierView == null) {
        break missingId;
      }

      id = R.id.seekBarScale;
      SeekBar seekBarScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarScale == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast.
      return new MfActivityScalePicV2Binding((ConstraintLayout) rootView, back, ivPick, ivPicture, dragView, magnifierView, seekBarScale);
    }
    // Resolves the id recorded when the block exited to its resource name. An id unknown to the
    // resources would throw NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
