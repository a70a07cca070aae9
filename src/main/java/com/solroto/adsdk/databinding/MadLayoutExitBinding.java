/*
 * Holds the three views of the exit layout that the code uses, looked up by ID once. inflate
 * builds the view tree without attaching it, adds it to the parent only when asked, then hands the
 * root to bind. bind looks up each ID in turn and, at the first one not found, throws a
 * NullPointerException naming that resource.
 */
package com.solroto.adsdk.databinding;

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

import com.solroto.adsdk.R;

/**
 * Views of the mad_layout_exit layout that the code uses.
 */
public final class MadLayoutExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout exitAdContainer;

  @NonNull
  public final TextView uikitTvAdConfirmExit;

  @NonNull
  public final TextView uikitTvAdContinueBrowsing;

  private MadLayoutExitBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout exitAdContainer, @NonNull TextView uikitTvAdConfirmExit, @NonNull TextView uikitTvAdContinueBrowsing) {
    this.rootView = rootView;
    this.exitAdContainer = exitAdContainer;
    this.uikitTvAdConfirmExit = uikitTvAdConfirmExit;
    this.uikitTvAdContinueBrowsing = uikitTvAdContinueBrowsing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MadLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MadLayoutExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which
    // bind needs; the root is added by hand below.
    View root = inflater.inflate(R.layout.mad_layout_exit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MadLayoutExitBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so the message after the block names the view that was missing.
    int id;
    // Any break leaves the block before the return and falls through to the throw below.
    missingId: {
      id = R.id.exitAdContainer;
      FrameLayout exitAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (exitAdContainer == null) {
        break missingId;
      }

      id = R.id.uikitTvAdConfirmExit;
      TextView uikitTvAdConfirmExit = ViewBindings.findChildViewById(rootView, id);
      if (uikitTvAdConfirmExit == null) {
        break missingId;
      }

      id = R.id.uikitTvAdContinueBrowsing;
      TextView uikitTvAdContinueBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (uikitTvAdContinueBrowsing == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else a ClassCastException is
      // thrown.
      return new MadLayoutExitBinding((ConstraintLayout) rootView, exitAdContainer, uikitTvAdConfirmExit, uikitTvAdContinueBrowsing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
