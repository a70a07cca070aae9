/*
 * Gives typed access to five children of mf_fragment_magnigfier_main_v2 under a ConstraintLayout
 * root; one is a RadiusTextView and three are FrameLayouts. inflate builds the views and bind
 * resolves the ids in declaration order. A binding is produced only when all five exist; otherwise
 * bind throws with the first missing id's resource name.
 */
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.sunshine.ygxj.R;

/**
 * Views of the mf_fragment_magnigfier_main_v2 layout that the code uses.
 */
public final class MfFragmentMagnigfierMainV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPersonal;

  /**
   * Declared as RadiusTextView rather than TextView, so the layout's tvScale must be that class;
   * bind's assignment casts to it.
   */
  @NonNull
  public final RadiusTextView tvScale;

  @NonNull
  public final FrameLayout actionScale;

  @NonNull
  public final FrameLayout actionTorch;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Argument order must match the constructor call in bind. The three FrameLayout parameters could
   * be swapped without a compile error.
   */
  private MfFragmentMagnigfierMainV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPersonal, @NonNull RadiusTextView tvScale, @NonNull FrameLayout actionScale, @NonNull FrameLayout actionTorch, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.tvPersonal = tvPersonal;
    this.tvScale = tvScale;
    this.actionScale = actionScale;
    this.actionTorch = actionTorch;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentMagnigfierMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentMagnigfierMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root the parent's layout params. addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mf_fragment_magnigfier_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentMagnigfierMainV2Binding bind(@NonNull View rootView) {
    // id is overwritten before every lookup. For example, if actionScale is missing, tvPersonal
    // and tvScale succeed, the third lookup breaks out, and the message names actionScale.
    int id;
    missingId: {
      id = R.id.tvPersonal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tvScale;
      RadiusTextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.actionScale;
      FrameLayout actionScale = ViewBindings.findChildViewById(rootView, id);
      if (actionScale == null) {
        break missingId;
      }

      id = R.id.actionTorch;
      FrameLayout actionTorch = ViewBindings.findChildViewById(rootView, id);
      if (actionTorch == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new MfFragmentMagnigfierMainV2Binding((ConstraintLayout) rootView, tvPersonal, tvScale, actionScale, actionTorch, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
