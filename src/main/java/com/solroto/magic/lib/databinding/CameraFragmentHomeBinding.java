/*
 * Holds typed references to the six card views of the camera_fragment_home layout and to its
 * NestedScrollView root. Callers either use an inflate overload, which creates the view tree and
 * passes it to bind, or call bind on a tree that is already inflated. bind looks up each card by
 * id in a fixed order and builds the object only when all six are present. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.solroto.magic.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sunshine.ygxj.R;

public final class CameraFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cameraAiLayout;

  @NonNull
  public final MaterialCardView cameraBlueLineLayout;

  @NonNull
  public final MaterialCardView cameraEmijoLineLayout;

  @NonNull
  public final MaterialCardView cameraGoodPlayLayout;

  @NonNull
  public final MaterialCardView cameraHandDrawLayout;

  @NonNull
  public final MaterialCardView cameraSendLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CameraFragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cameraAiLayout, @NonNull MaterialCardView cameraBlueLineLayout,
      @NonNull MaterialCardView cameraEmijoLineLayout,
      @NonNull MaterialCardView cameraGoodPlayLayout,
      @NonNull MaterialCardView cameraHandDrawLayout, @NonNull MaterialCardView cameraSendLayout) {
    this.rootView = rootView;
    this.cameraAiLayout = cameraAiLayout;
    this.cameraBlueLineLayout = cameraBlueLineLayout;
    this.cameraEmijoLineLayout = cameraEmijoLineLayout;
    this.cameraGoodPlayLayout = cameraGoodPlayLayout;
    this.cameraHandDrawLayout = cameraHandDrawLayout;
    this.cameraSendLayout = cameraSendLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new tree stays detached, and the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by hand below, so parent only shapes
    // the layout params here. attachToParent set to true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.camera_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static CameraFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its null test, so a break leaves id on the view that failed.
    // Example: if the ai and blue-line cards are found but camera_emijo_line_layout is not, the
    // third test breaks with id still holding R.id.camera_emijo_line_layout, and the later cards
    // are never looked up.
    missingId: {
      id = R.id.camera_ai_layout;
      MaterialCardView cameraAiLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraAiLayout == null) {
        break missingId;
      }

      id = R.id.camera_blue_line_layout;
      MaterialCardView cameraBlueLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraBlueLineLayout == null) {
        break missingId;
      }

      id = R.id.camera_emijo_line_layout;
      MaterialCardView cameraEmijoLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraEmijoLineLayout == null) {
        break missingId;
      }

      id = R.id.camera_good_play_layout;
      MaterialCardView cameraGoodPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraGoodPlayLayout == null) {
        break missingId;
      }

      id = R.id.camera_hand_draw_layout;
      MaterialCardView cameraHandDrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraHandDrawLayout == null) {
        break missingId;
      }

      id = R.id.camera_send_layout;
      MaterialCardView cameraSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraSendLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView; any other root type
      // fails here with ClassCastException.
      return new CameraFragmentHomeBinding((NestedScrollView) rootView, cameraAiLayout,
          cameraBlueLineLayout, cameraEmijoLineLayout, cameraGoodPlayLayout, cameraHandDrawLayout,
          cameraSendLayout);
    }
    // Reached only through a break. It turns the numeric id into its resource name, of the form
    // package:id/entry, so the message reads e.g. "Missing required view with ID:
    // …:id/camera_send_layout" when only the last card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
