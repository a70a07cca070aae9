package com.solroto.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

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
        binding = BindingActivity.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }
}
