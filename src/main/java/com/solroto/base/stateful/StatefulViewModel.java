/*
 * Base view model exposing three LiveData streams (loaded data, data-loading state and
 * refresh-loading state), each built lazily on first access and then reused. Views attach to the
 * loading streams through enableDataLoading or enableRefreshLoading under their own lifecycle.
 * Subclasses implement loadData, and load hands requests to the interface's default handlerResult.
 * withDataLoading and withRefreshLoading wrap a suspend block and an optional error consumer and
 * pass them, with viewModelScope, to a job factory.
 */
package com.solroto.base.stateful;

import app.media.MediaHelper;

import internal.util.CommonUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.solroto.base.loading.LoadingViewModel;

import app.observer.LoadStateObserver;

import app.state.LoadRequest;
import app.state.DataState;

import app.stateful.DataLoadingState;
import stateful.IStatefulViewModel;
import app.stateful.RefreshLoading;
import app.stateful.StatefulDisplay;
import app.stateful.WithDataLoadingBlock;
import app.stateful.WithRefreshLoadingBlock;
import app.stateful.RefreshStateObserver;

import ui.refresh.RefreshTarget;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util2.AppUtils;

public abstract class StatefulViewModel<M> extends LoadingViewModel implements IStatefulViewModel<M> {
    /**
     * Each Lazy calls its factory once, on the first getValue, and returns the same
     * MutableLiveData afterwards, so every getter and observer shares one instance.
     */
    private final Lazy dataLoadingDelegate = CommonUtils.createSynchronizedLazy(DataLoadingLiveDataFactory.INSTANCE);
    private final Lazy refreshLoadingDelegate = CommonUtils.createSynchronizedLazy(RefreshLoadingLiveDataFactory.INSTANCE);
    private final Lazy dataDelegate = CommonUtils.createSynchronizedLazy(DataLiveDataFactory.INSTANCE);

    private final MutableLiveData<DataState<M>> dataLive() {
        return (MutableLiveData) this.dataDelegate.getValue();
    }

    private final MutableLiveData<DataLoadingState> dataLoadingLive() {
        return (MutableLiveData) this.dataLoadingDelegate.getValue();
    }

    private final MutableLiveData<RefreshLoading> refreshLoadingLive() {
        return (MutableLiveData) this.refreshLoadingDelegate.getValue();
    }

    /**
     * Only owner is null-checked; display goes straight to the observer. Each call adds a new
     * observer, so calling twice for one owner registers two.
     */
    public void enableDataLoading(LifecycleOwner owner, StatefulDisplay display) {
        AppUtils.checkNotNullParam(owner, "owner");
        getDataLoading().observe(owner, new LoadStateObserver(display, 1));
    }

    /**
     * LiveData drops this observer when owner reaches the destroyed state.
     */
    public void enableRefreshLoading(LifecycleOwner owner, RefreshTarget refreshTarget) {
        AppUtils.checkNotNullParam(owner, "owner");
        getRefreshLoading().observe(owner, new RefreshStateObserver(refreshTarget));
    }

    @Override
    public MutableLiveData<DataState<M>> getData() {
        return dataLive();
    }

    @Override
    public MutableLiveData<DataLoadingState> getDataLoading() {
        return dataLoadingLive();
    }

    @Override
    public MutableLiveData<RefreshLoading> getRefreshLoading() {
        return refreshLoadingLive();
    }

    /**
     * The request and continuation go to the interface's default handlerResult together with this
     * instance.
     */
    @Override
    public Object load(LoadRequest request, Continuation<? super DataState<M>> continuation) {
        return IStatefulViewModel.DefaultImpls.handlerResult(this, request, continuation);
    }

    /**
     * Subclasses produce the model for a request here, as a suspend function compiled to take a
     * continuation.
     */
    @Override
    public abstract Object loadData(LoadRequest request, Continuation<? super M> continuation);

    public void withDataLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        AppUtils.checkNotNullParam(block, "block");
        // Passing null selects the two-argument overload with no error consumer.
        withDataLoading(block, null);
    }

    public void withRefreshLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        AppUtils.checkNotNullParam(block, "block");
        withRefreshLoading(block, null);
    }

    @Override
    public void withDataLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Function1<? super Throwable, Unit> consumer) {
        AppUtils.checkNotNullParam(block, "block");
        // Wraps block and consumer in a WithDataLoadingBlock and hands it, with viewModelScope(),
        // to createDeferredJob.
        MediaHelper.createDeferredJob(viewModelScope(), null, 0, new WithDataLoadingBlock(this, block, consumer, null), 3, null);
    }

    @Override
    public void withRefreshLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Function1<? super Throwable, Unit> consumer) {
        AppUtils.checkNotNullParam(block, "block");
        // Same as withDataLoading, but the wrapper is the refresh counterpart,
        // WithRefreshLoadingBlock.
        MediaHelper.createDeferredJob(viewModelScope(), null, 0, new WithRefreshLoadingBlock(this, block, consumer, null), 3, null);
    }
}
