/*
 * Zero-argument Kotlin function whose invoke returns a new empty MutableLiveData each time;
 * StatefulViewModel passes INSTANCE to a lazy initializer for its data-loading state.
 */
package com.solroto.base.stateful;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DataLoadingLiveDataFactory extends Lambda implements Function0 {
    public static final DataLoadingLiveDataFactory INSTANCE = new DataLoadingLiveDataFactory();

    public DataLoadingLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
