/*
 * Binds the camera_opengl_send_activity layout: a FloatingActionButton, a RelativeLayout named
 * surfaceRoot and an ImageView switch button, all under a ConstraintLayout root. The inflate
 * overloads build the tree and call bind. bind demands all three views in the order fab,
 * surface_root, switch_camera_btn and throws, naming the first one absent.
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

public final class CameraOpenglSendActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout surfaceRoot;

  @NonNull
  public final ImageView switchCameraBtn;

  /**
   * All fields are set once here from views that bind has already found, and they are final, so
   * they cannot be changed later.
   */
  private CameraOpenglSendActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static CameraOpenglSendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOpenglSendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only. Attaching is done separately, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_opengl_send_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOpenglSendActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its null test. If fab is present but surface_root is not, the
    // break occurs with id equal to R.id.surface_root, and switch_camera_btn is not looked up.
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

      // The root must be a ConstraintLayout element; otherwise this cast throws ClassCastException
      // after all three lookups succeed.
      return new CameraOpenglSendActivityBinding((ConstraintLayout) rootView, fab, surfaceRoot,
          switchCameraBtn);
    }
    // Only reached through a break, with id naming the view that failed; its resource name becomes
    // part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
