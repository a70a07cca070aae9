/*
 * Binds the photo-thumbnail list item to its rounded image view. The inflate overloads inflate the
 * layout unattached and pass the root to bind(), which throws a NullPointerException naming the ID
 * when the image view is missing. The root is cast to FrameLayout.
 */
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sunshine.ygxj.R;

/**
 * Views of the mf_item_photo_thumbnail layout that the code uses.
 */
public final class MfItemPhotoThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivThumbnail;

  private MfItemPhotoThumbnailBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfItemPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfItemPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent supplies layout params without
    // adopting the view yet.
    View root = inflater.inflate(R.layout.mf_item_photo_thumbnail, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfItemPhotoThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing view breaks out with id still set, and the message below reports that ID's
      // resource name.
      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // Reached only after a successful lookup. The cast requires the layout's root to be a
      // FrameLayout.
      return new MfItemPhotoThumbnailBinding((FrameLayout) rootView, ivThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
