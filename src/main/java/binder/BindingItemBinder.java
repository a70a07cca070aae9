package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;

import app.ads.ui.ViewBindingUtils;

/**
 * Item binder whose view binding is inflated from the VB type argument of the subclass.
 */
public abstract class BindingItemBinder<T, VB extends ViewBinding> extends QuickViewBindingItemBinder<T, VB> {
    @Override
    public VB onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return (VB) ViewBindingUtils.createBinding(this, layoutInflater, parent, false);
    }
}
