/*
 * Supplies ViewPager2 with one fragment per BottomEntity in the given list, building each page by
 * reflection from the entity's fragment class. The list size is the page count, and a position
 * indexes straight into the list. getFragment first asks the activity's fragment manager for a
 * fragment tagged from "f" and the page's item id. If none is found, it falls back to a fresh
 * instance, so callers get the live page when one exists.
 */
package com.solroto.magic.app.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.bottomnav.model.BottomEntity;

import app.util2.AppUtils;

public final class MainTabAdapter extends FragmentStateAdapter {
    private final FragmentActivity fragmentActivity;
    private final List<BottomEntity> list;

    public final List<BottomEntity> getList() {
        return this.list;
    }

    public MainTabAdapter(FragmentActivity fragmentActivity, List<BottomEntity> list) {
        super(fragmentActivity);
        AppUtils.checkNotNullParam(fragmentActivity, "fragmentActivity");
        AppUtils.checkNotNullParam(list, "list");
        this.fragmentActivity = fragmentActivity;
        this.list = list;
    }

    public final Fragment getFragment(int position) {
        Fragment fragment = this.fragmentActivity.getSupportFragmentManager().findFragmentByTag(AppUtils.formatMessage("f", getItemId(position)));
        if (fragment == null) {
            // This fallback instance is neither added to the fragment manager nor kept by the
            // adapter, so each miss yields a new, detached fragment.
            fragment = this.createFragment(position);
        }

        return fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        try {
            // newInstance needs an accessible no-argument constructor on the fragment class. Any
            // failure, checked or not, goes unchanged through rethrow, and a position outside the
            // list throws IndexOutOfBoundsException.
            Object instance = this.list.get(position).fragment.newInstance();
            AppUtils.checkNotNullMessage(instance, "list[position].fragment.newInstance()");
            return (Fragment) instance;
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw here only satisfies the compiler's
            // need for a return or throw.
            throw rethrow(thrown);
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
