/*
 * Holds one field per view id in fragment_clean_main, each looked up once from the root
 * FrameLayout when the binding is built. Callers get an instance through inflate or bind, and
 * getRoot returns the top of that tree.
 */
package com.solroto.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solroto.clean.ui.clean.view.CleanSvgaView;
import com.solroto.clean.ui.view.HomeMainTableView;
import com.sunshine.ygxj.R;

import cn.spring.mad.bdnews.view.NewsTabView;

/** Typed references to the views of fragment_clean_main, the cleaner hub. */
public final class FragmentCleanMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull public final FrameLayout adContainer;
  @NonNull public final FrameLayout animLayout;
  @NonNull public final LinearLayout cleanCompleteLayout;
  @NonNull public final TextView cleanButton;
  @NonNull public final HomeMainTableView homeMainTable;
  @NonNull public final TextView junkHint;
  @NonNull public final TextView junkSize;
  @NonNull public final LinearLayout junkSizeLayout;
  @NonNull public final TextView junkSizeUnit;
  @NonNull public final NewsTabView news;
  @NonNull public final ScrollView scrollView;
  @NonNull public final CleanSvgaView svgaImage;
  @NonNull public final LinearLayout titleLayout;

  /**
   * Private, so instances come only from bind; every lookup searches below rootView, so each field
   * refers to a view inside this layout's tree.
   */
  private FragmentCleanMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    adContainer = rootView.findViewById(R.id.ad_container);
    animLayout = rootView.findViewById(R.id.anim_layout);
    cleanCompleteLayout = rootView.findViewById(R.id.clean_complete_layout);
    cleanButton = rootView.findViewById(R.id.clean_button);
    homeMainTable = rootView.findViewById(R.id.home_main_table);
    junkHint = rootView.findViewById(R.id.junk_hint);
    junkSize = rootView.findViewById(R.id.junk_size);
    junkSizeLayout = rootView.findViewById(R.id.junk_size_layout);
    junkSizeUnit = rootView.findViewById(R.id.junk_size_unit);
    news = rootView.findViewById(R.id.news);
    scrollView = rootView.findViewById(R.id.scroll_view);
    svgaImage = rootView.findViewById(R.id.svga_image);
    titleLayout = rootView.findViewById(R.id.title_layout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand below, so the view passed to bind is the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_clean_main, parent, false);
    // When attachToParent is true, parent has to be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanMainBinding bind(@NonNull View rootView) {
    // The cast requires the given view to be a FrameLayout; passing any other view throws
    // ClassCastException.
    return new FragmentCleanMainBinding((FrameLayout) rootView);
  }
}
