/*
 * Binds the pro-tools fragment layout to five views: two text entries, a menu list and two ad
 * frames. The inflate overloads inflate the layout without attaching it and pass the root to
 * bind(). bind() looks the views up in a fixed order and stops at the first one missing, so only
 * that ID appears in the thrown NullPointerException. The root is cast to ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunshine.ygxj.R;

/**
 * Views of the mf_fragment_pro layout that the code uses.
 */
public final class MfFragmentProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPicScale;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final RecyclerView rvProMenu;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainer2;

  private MfFragmentProBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPicScale, @NonNull TextView tvFlashlight, @NonNull RecyclerView rvProMenu, @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainer2) {
    this.rootView = rootView;
    this.tvPicScale = tvPicScale;
    this.tvFlashlight = tvFlashlight;
    this.rvProMenu = rvProMenu;
    this.adContainer = adContainer;
    this.adContainer2 = adContainer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent can still supply layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.mf_fragment_pro, parent, false);
    if (attachToParent) {
      // This dereferences parent, so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentProBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tvPicScale, tvFlashlight, rvProMenu, adContainer, then adContainer2. If,
    // say, rvProMenu and adContainer are both absent, id still holds rvProMenu's ID when the block
    // is left, so the message names rvProMenu.
    missingId: {
      id = R.id.tvPicScale;
      TextView tvPicScale = ViewBindings.findChildViewById(rootView, id);
      if (tvPicScale == null) {
        break missingId;
      }

      id = R.id.tvFlashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.rvProMenu;
      RecyclerView rvProMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvProMenu == null) {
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

      // Only reached when all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MfFragmentProBinding((ConstraintLayout) rootView, tvPicScale, tvFlashlight, rvProMenu, adContainer, adContainer2);
    }
    // The numeric ID is turned back into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
