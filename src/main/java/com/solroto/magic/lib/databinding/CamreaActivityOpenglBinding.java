/*
 * Binds the camrea_activity_opengl layout: a FloatingActionButton, a RelativeLayout surfaceRoot
 * and an ImageView switch button under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind checks fab, surface_root and switch_camera_btn in that order and returns
 * a binding only when all three exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.solroto.magic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sunshine.ygxj.R;

public final class CamreaActivityOpenglBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout surfaceRoot;

  @NonNull
  public final ImageView switchCameraBtn;

  /**
   * Private, so bind is the only path that creates instances, and it has confirmed every argument
   * is non-null first.
   */
  private CamreaActivityOpenglBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout surfaceRoot,
      @NonNull ImageView switchCameraBtn) {
    this.rootView = rootView;
    this.fab = fab;
    this.surfaceRoot = surfaceRoot;
    this.switchCameraBtn = switchCameraBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamreaActivityOpenglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamreaActivityOpenglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The manual addView below runs only if attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.camrea_activity_opengl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamreaActivityOpenglBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If all three views are missing, the first
    // test fails and the message names fab.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.surface_root;
      RelativeLayout surfaceRoot = ViewBindings.findChildViewById(rootView, id);
      if (surfaceRoot == null) {
        break missingId;
      }

      id = R.id.switch_camera_btn;
      ImageView switchCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraBtn == null) {
        break missingId;
      }

      // A root element of any type other than ConstraintLayout makes this cast throw
      // ClassCastException.
      return new CamreaActivityOpenglBinding((ConstraintLayout) rootView, fab, surfaceRoot,
          switchCameraBtn);
    }
    // id keeps the value set by the last lookup attempted, which is the failed one, so its
    // resource entry goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
