/*
 * Binds mf_fragment_camera, whose ConstraintLayout root holds a CameraX preview, paired increase
 * and decrease text controls around two MyProgressBar sliders, and several image and text actions.
 * inflate builds the tree and delegates to bind, which resolves twelve child ids in declaration
 * order and constructs the binding only when every one is found. A single missing view aborts with
 * a NullPointerException naming that id, so callers get either a binding with all fields non-null
 * or no binding at all.
 */
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.widget.MyProgressBar;
import com.sunshine.ygxj.R;

/**
 * Views of the mf_fragment_camera layout that the code uses.
 */
public final class MfFragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView switchCamera;

  /**
   * Zoom and brightness use the custom MyProgressBar type, so the views with these ids must be
   * that class for bind's assignments to succeed.
   */
  @NonNull
  public final MyProgressBar seekBarZoom;

  @NonNull
  public final TextView tvIncreaseZoom;

  @NonNull
  public final TextView tvDecreaseZoom;

  @NonNull
  public final MyProgressBar seekBarBrightness;

  @NonNull
  public final TextView tvIncreaseBrightness;

  @NonNull
  public final TextView tvDecreaseBrightness;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView torch;

  @NonNull
  public final ImageView capture;

  /**
   * Arguments are positional, so their order must match the constructor call at the end of bind.
   * Several parameters share the TextView type, so a swapped pair would still compile.
   */
  private MfFragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView viewFinder, @NonNull TextView tvBack, @NonNull TextView switchCamera, @NonNull MyProgressBar seekBarZoom, @NonNull TextView tvIncreaseZoom, @NonNull TextView tvDecreaseZoom, @NonNull MyProgressBar seekBarBrightness, @NonNull TextView tvIncreaseBrightness, @NonNull TextView tvDecreaseBrightness, @NonNull ImageView photo, @NonNull TextView torch, @NonNull ImageView capture) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
    this.tvBack = tvBack;
    this.switchCamera = switchCamera;
    this.seekBarZoom = seekBarZoom;
    this.tvIncreaseZoom = tvIncreaseZoom;
    this.tvDecreaseZoom = tvDecreaseZoom;
    this.seekBarBrightness = seekBarBrightness;
    this.tvIncreaseBrightness = tvIncreaseBrightness;
    this.tvDecreaseBrightness = tvDecreaseBrightness;
    this.photo = photo;
    this.torch = torch;
    this.capture = capture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attaching is done manually below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mf_fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentCameraBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if switchCamera and torch are both absent,
    // viewFinder and tvBack are found, the third lookup breaks out with id equal to
    // R.id.switchCamera, and torch is never checked.
    int id;
    missingId: {
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      TextView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.seekBarZoom;
      // Assigning to a MyProgressBar local casts the generic result, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      MyProgressBar seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.tvIncreaseZoom;
      TextView tvIncreaseZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseZoom == null) {
        break missingId;
      }

      id = R.id.tvDecreaseZoom;
      TextView tvDecreaseZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseZoom == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      MyProgressBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.tvIncreaseBrightness;
      TextView tvIncreaseBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseBrightness == null) {
        break missingId;
      }

      id = R.id.tvDecreaseBrightness;
      TextView tvDecreaseBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseBrightness == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.torch;
      TextView torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. All twelve locals are known to be non-null at
      // this point.
      return new MfFragmentCameraBinding((ConstraintLayout) rootView, viewFinder, tvBack, switchCamera, seekBarZoom, tvIncreaseZoom, tvDecreaseZoom, seekBarBrightness, tvIncreaseBrightness, tvDecreaseBrightness, photo, torch, capture);
    }
    // Reached only through a break, so id is the first missing one; its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
