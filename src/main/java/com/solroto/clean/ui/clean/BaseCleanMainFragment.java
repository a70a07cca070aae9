package com.solroto.clean.ui.clean;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.spring.mad.bdnews.view.NewsTabView;

/** A cleaner hub page that shows the news feed tab under its own views. */
public abstract class BaseCleanMainFragment extends Fragment {

    public static void bindNewsTab(NewsTabView newsTab, BaseCleanMainFragment fragment) {
        ((ViewGroup) fragment.requireView()).addView(newsTab);
    }
}
