/*
 * Binds mf_fragment_magnifier_live: four text actions and two FrameLayout ad containers below a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which resolves the six
 * children in declaration order. The binding is built only when all six are present; otherwise
 * bind throws naming the first absent id.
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

import com.sunshine.ygxj.R;

/**
 * Views of the mf_fragment_magnifier_live layout that the code uses.
 */
public final class MfFragmentMagnifierLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLivePicScale;

  @NonNull
  public final TextView tvLiveTorch;

  @NonNull
  public final TextView tvLiveSos;

  @NonNull
  public final TextView tvLiveMirror;

  /**
   * adContainer and adContainer2 are plain FrameLayouts; the binding only exposes them and puts
   * nothing inside.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainer2;

  /**
   * Parameters are positional and four of them are TextViews, so their order must match the call
   * in bind exactly.
   */
  private MfFragmentMagnifierLiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLivePicScale, @NonNull TextView tvLiveTorch, @NonNull TextView tvLiveSos, @NonNull TextView tvLiveMirror, @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainer2) {
    this.rootView = rootView;
    this.tvLivePicScale = tvLivePicScale;
    this.tvLiveTorch = tvLiveTorch;
    this.tvLiveSos = tvLiveSos;
    this.tvLiveMirror = tvLiveMirror;
    this.adContainer = adContainer;
    this.adContainer2 = adContainer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentMagnifierLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentMagnifierLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent, but attaching waits for the check below. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.mf_fragment_magnifier_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentMagnifierLiveBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. For example, a tree missing only adContainer2 passes
    // the first five lookups and exits at the sixth, so the message names adContainer2.
    int id;
    missingId: {
      id = R.id.tvLivePicScale;
      TextView tvLivePicScale = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePicScale == null) {
        break missingId;
      }

      id = R.id.tvLiveTorch;
      TextView tvLiveTorch = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTorch == null) {
        break missingId;
      }

      id = R.id.tvLiveSos;
      TextView tvLiveSos = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSos == null) {
        break missingId;
      }

      id = R.id.tvLiveMirror;
      TextView tvLiveMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMirror == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adContainer2;
      FrameLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new MfFragmentMagnifierLiveBinding((ConstraintLayout) rootView, tvLivePicScale, tvLiveTorch, tvLiveSos, tvLiveMirror, adContainer, adContainer2);
    }
    // Resolves the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
