/*
 * onCreateView inflates the binding through BindingActivity's shared reflective inflate and
 * returns its root as the fragment's view. onViewCreated then calls the initImmersionBar hook,
 * which does nothing unless overridden. appAdapter builds an adapter and lets the caller register
 * its item binders.
 */
package com.solroto.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.xiaofan.adapter.AppAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Fragment whose view is the view binding named by its type argument.
 */
public abstract class BindingFragment<B extends ViewBinding> extends Fragment {

    private B binding;

    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed as parent but not attached, since the fragment manager adds the
        // returned view itself.
        binding = BindingActivity.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar(ImmersionBar.with(this));
    }

    public void initImmersionBar(ImmersionBar immersionBar) {
    }

    /** A list adapter whose item binders the registrar adds. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public AppAdapter appAdapter(Function1 registrar) {
        AppAdapter adapter = new AppAdapter();
        // The registrar runs on the new adapter before it is returned, so the binders are in place
        // before any use.
        registrar.invoke(adapter);
        return adapter;
    }
}
