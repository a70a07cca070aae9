package com.solroto.clean.base;

import android.os.Bundle;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import component.ActivityComponent;

/**
 * An activity with a presenter: inject() creates mPresenter, which gets this activity as its view
 * before the layout is shown.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    public T mPresenter;

    public abstract void inject(ActivityComponent activityComponent);

    public abstract void netError();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject(new ActivityComponent());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
