/*
 * Binds the video_send_plant_activity layout: a ConstraintLayout root holding a CameraView, a
 * TextView named recordTimeTextView and two ImageViews. Both inflate overloads end in bind, which
 * resolves the four children in a fixed order. It throws a NullPointerException naming the first
 * id it cannot find. A returned binding therefore always has every public field set.
 */
package com.solroto.magic.lib.databinding;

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
import com.yk.media.opengles.view.CameraView;

public final class VideoSendPlantActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView recordTimeTextView;

  @NonNull
  public final ImageView switchCameraBtn;

  @NonNull
  public final ImageView takeVideo;

  private VideoSendPlantActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull TextView recordTimeTextView,
      @NonNull ImageView switchCameraBtn, @NonNull ImageView takeVideo) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.recordTimeTextView = recordTimeTextView;
    this.switchCameraBtn = switchCameraBtn;
    this.takeVideo = takeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSendPlantActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSendPlantActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is never attached by the inflater.
    // attachToParent true is handled by the addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.video_send_plant_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSendPlantActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      // id is set before each lookup so the failure message names the correct view. For example, a
      // layout lacking takeVideo passes three checks and then reports the takeVideo id.
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.recordTimeTextView;
      TextView recordTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTextView == null) {
        break missingId;
      }

      // The resource id switch_camera_btn is exposed as the field switchCameraBtn. Renaming the id
      // in the layout changes this R.id reference as well.
      id = R.id.switch_camera_btn;
      ImageView switchCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraBtn == null) {
        break missingId;
      }

      id = R.id.takeVideo;
      ImageView takeVideo = ViewBindings.findChildViewById(rootView, id);
      if (takeVideo == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new VideoSendPlantActivityBinding((ConstraintLayout) rootView, cameraView,
          recordTimeTextView, switchCameraBtn, takeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
