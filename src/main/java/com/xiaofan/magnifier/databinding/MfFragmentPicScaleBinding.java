/*
 * Binds the picture-scale fragment layout to its two child views. The inflate overloads inflate
 * the layout without attaching it and hand the root to bind(), which looks up the thumbnail list
 * and the pager by ID and wraps them with the root. If any view is not found, no binding is built
 * and a NullPointerException names the first missing ID. The root must be a LinearLayout, or the
 * cast in bind() throws.
 */
package com.xiaofan.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sunshine.ygxj.R;

/**
 * Views of the mf_fragment_pic_scale layout that the code uses.
 */
public final class MfFragmentPicScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final ViewPager2 viewPager;

  private MfFragmentPicScaleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvThumbnail, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvThumbnail = rvThumbnail;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentPicScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentPicScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params, and the view is
    // added in a separate step only on request.
    View root = inflater.inflate(R.layout.mf_fragment_pic_scale, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentPicScaleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.rvThumbnail;
      RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MfFragmentPicScaleBinding((LinearLayout) rootView, rvThumbnail, viewPager);
    }
    // getResourceName turns the int ID back into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
