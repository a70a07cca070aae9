/*
 * Binds the error-view layout, whose FrameLayout root must contain a TextView with id tv_error.
 * The inflate overloads build the root and pass it to bind. bind looks that child up once and
 * keeps it in a public field, so callers can set the error text directly.
 */
package com.quatatec.babycare.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunshine.ygxj.R;

public final class VmErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvError;

  private VmErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VmErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VmErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. With attachToParent true it must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.__vm_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VmErrorViewBinding bind(@NonNull View rootView) {
    TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tv_error);
    if (tvError == null) {
      // getResourceName turns the int id into its resource name, so the exception says which view
      // the layout lacks.
      String missingId = rootView.getResources().getResourceName(R.id.tv_error);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new VmErrorViewBinding((FrameLayout) rootView, tvError);
  }
}
