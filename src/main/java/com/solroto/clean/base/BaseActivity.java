package com.solroto.clean.base;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Shows getLayoutId(), binds the @BindView fields and then calls initView().
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    /** Height of the system status bar in pixels. */
    public static int statusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bindViews();
        initView();
    }

    /** Builds the generated <Class>_ViewBinding over the content view, as ButterKnife.bind does. */
    private void bindViews() {
        try {
            Class<?> binding = Class.forName(getClass().getName() + "_ViewBinding");
            binding.getConstructor(getClass(), View.class).newInstance(this, getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            // no @BindView fields
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
