/*
 * Supplies a fresh, empty MutableLiveData on every invoke call, so a Kotlin Lazy can build the
 * data holder only when it is first read.
 */
package com.solroto.base.stateful;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DataLiveDataFactory extends Lambda implements Function0 {
    public static final DataLiveDataFactory INSTANCE = new DataLiveDataFactory();

    public DataLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
