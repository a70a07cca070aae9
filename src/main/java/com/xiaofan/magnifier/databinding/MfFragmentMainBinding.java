/*
 * Binds mf_fragment_main: a ConstraintLayout root containing a LinearLayout, five ConstraintLayout
 * groups and a FrameLayout ad container. inflate builds the tree and passes it to bind, which
 * searches for the seven children in declaration order. Only when all are found does it call the
 * private constructor, so every public field of a returned binding is non-null. A missing child
 * makes bind throw a NullPointerException carrying that id's resource name.
 */
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunshine.ygxj.R;

/**
 * Views of the mf_fragment_main layout that the code uses.
 */
public final class MfFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout groupPersonal;

  @NonNull
  public final ConstraintLayout groupZoom;

  @NonNull
  public final ConstraintLayout groupPicScale;

  @NonNull
  public final ConstraintLayout groupFlashlight;

  @NonNull
  public final ConstraintLayout groupTrashClean;

  @NonNull
  public final ConstraintLayout groupKillVirus;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Seven children plus the root are passed positionally, and five of them share the
   * ConstraintLayout type. Reordering arguments here or in bind would compile yet bind the wrong
   * views.
   */
  private MfFragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout groupPersonal, @NonNull ConstraintLayout groupZoom, @NonNull ConstraintLayout groupPicScale, @NonNull ConstraintLayout groupFlashlight, @NonNull ConstraintLayout groupTrashClean, @NonNull ConstraintLayout groupKillVirus, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.groupPersonal = groupPersonal;
    this.groupZoom = groupZoom;
    this.groupPicScale = groupPicScale;
    this.groupFlashlight = groupFlashlight;
    this.groupTrashClean = groupTrashClean;
    this.groupKillVirus = groupKillVirus;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params without adding it. The explicit addView
    // below then requires a non-null parent.
    View root = inflater.inflate(R.layout.mf_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentMainBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If groupPicScale and adContainer were both missing, the
    // first two lookups pass, the third breaks out, and the message names only groupPicScale.
    int id;
    missingId: {
      id = R.id.groupPersonal;
      // groupPersonal is the one LinearLayout child. A view of another class under this id fails
      // with ClassCastException at this assignment rather than with the missing-view message.
      LinearLayout groupPersonal = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonal == null) {
        break missingId;
      }

      id = R.id.groupZoom;
      ConstraintLayout groupZoom = ViewBindings.findChildViewById(rootView, id);
      if (groupZoom == null) {
        break missingId;
      }

      id = R.id.groupPicScale;
      ConstraintLayout groupPicScale = ViewBindings.findChildViewById(rootView, id);
      if (groupPicScale == null) {
        break missingId;
      }

      id = R.id.groupFlashlight;
      ConstraintLayout groupFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (groupFlashlight == null) {
        break missingId;
      }

      id = R.id.groupTrashClean;
      ConstraintLayout groupTrashClean = ViewBindings.findChildViewById(rootView, id);
      if (groupTrashClean == null) {
        break missingId;
      }

      id = R.id.groupKillVirus;
      ConstraintLayout groupKillVirus = ViewBindings.findChildViewById(rootView, id);
      if (groupKillVirus == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout.
      return new MfFragmentMainBinding((ConstraintLayout) rootView, groupPersonal, groupZoom, groupPicScale, groupFlashlight, groupTrashClean, groupKillVirus, adContainer);
    }
    // Reached only through a break, so id is the first missing view's id, turned into its resource
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
