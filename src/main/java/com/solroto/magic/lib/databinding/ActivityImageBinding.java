/*
 * Binds the activity_image layout to typed fields: a floating action button and a RelativeLayout
 * looked up by the surface_root id. inflate loads the layout and hands it to bind. bind finds fab
 * and then surfaceRoot, and returns a binding only when both are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The root view itself must be a
 * ConstraintLayout.
 */
package com.solroto.magic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sunshine.ygxj.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout surfaceRoot;

  private ActivityImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout surfaceRoot) {
    this.rootView = rootView;
    this.fab = fab;
    this.surfaceRoot = surfaceRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fab;
      // fab is checked first, so it is the id reported when both views are missing.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.surface_root;
      RelativeLayout surfaceRoot = ViewBindings.findChildViewById(rootView, id);
      if (surfaceRoot == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityImageBinding((ConstraintLayout) rootView, fab, surfaceRoot);
    }
    // Example: with surface_root absent, the message ends with the name of surface_root in the
    // form package:id/surface_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
