package com.solroto.clean.base;

import android.os.Bundle;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import di.InjectComponent;

/**
 * A fragment with a presenter: inject() creates mPresenter, which gets this fragment as its view
 * before initView() runs.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    public T mPresenter;

    public abstract void inject(InjectComponent injectComponent);

    public abstract void netError();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(new InjectComponent());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
