/*
 * Binds the mf_activity_camera layout, whose only referenced view is its FrameLayout root. inflate
 * creates the tree and bind wraps it without searching for any child.
 */
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sunshine.ygxj.R;

/**
 * Views of the mf_activity_camera layout that the code uses.
 */
public final class MfActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MfActivityCameraBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mf_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfActivityCameraBinding bind(@NonNull View rootView) {
    // There are no child ids to resolve, so the only check is that a root was passed. A null root
    // yields a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new MfActivityCameraBinding((FrameLayout) rootView);
  }
}
