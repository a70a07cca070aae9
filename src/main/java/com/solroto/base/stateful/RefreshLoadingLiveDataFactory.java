/*
 * Shared zero-arity function object that builds a new MutableLiveData on each call;
 * StatefulViewModel uses it to create its refresh-loading LiveData lazily on first access.
 */
package com.solroto.base.stateful;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RefreshLoadingLiveDataFactory extends Lambda implements Function0 {
    public static final RefreshLoadingLiveDataFactory INSTANCE = new RefreshLoadingLiveDataFactory();

    public RefreshLoadingLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
