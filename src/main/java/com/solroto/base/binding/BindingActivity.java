/*
 * onCreate inflates the binding by reflection from the subclass's type argument, then either shows
 * its root directly or stacks it under the toolbar from createToolbar. A style from attachStyle is
 * applied only when there is a toolbar, and initImmersionBar runs last, after the content is set.
 * The static inflate is also used by BindingFragment.
 */
package com.solroto.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import ui.style.ToolbarStyle;

/**
 * Activity whose content is the view binding named by its type argument. A subclass may add a
 * toolbar above the content and set up the status bar.
 */
public abstract class BindingActivity<B extends ViewBinding> extends AppCompatActivity {

    private B binding;

    public B getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No parent: the binding's root is added as content below, not inside a given container.
        binding = inflate(getClass(), getLayoutInflater(), null);
        View toolbar = createToolbar();
        if (toolbar == null) {
            setContentView(binding.getRoot());
        } else {
            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(toolbar);
            // Height 0 with weight 1 makes the binding's root fill all the height left under the
            // toolbar.
            content.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(content);
            ToolbarStyle style = attachStyle();
            if (style != null) {
                style.apply(this, toolbar, ToolbarStyle.defaultMargin);
            }
        }
        initImmersionBar(ImmersionBar.with(this));
    }

    public void initImmersionBar(ImmersionBar immersionBar) {
    }

    public ToolbarStyle attachStyle() {
        return null;
    }

    public View createToolbar() {
        return null;
    }

    /** Calls the static inflate of the binding class that the first ViewBinding type argument names. */
    @SuppressWarnings("unchecked")
    static <B> B inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        // Walks up from the runtime class, so for class A extends BindingActivity<FooBinding> the
        // generic superclass of A gives FooBinding; a deeper subclass still reaches it.
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only concrete classes implementing ViewBinding qualify; a type variable such as
                // an unbound B is skipped and the walk goes on to the next superclass.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        // Invoked on null because the generated inflate is static; attach is
                        // always false here.
                        return (B) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + argument, e);
                    }
                }
            }
        }
        // Reached when no class in the chain names a concrete ViewBinding type argument.
        throw new IllegalStateException("no view binding type on " + owner);
    }
}
