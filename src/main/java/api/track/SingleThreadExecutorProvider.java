package api.track;

import instrument.ThreadFactories;

import functions.Function0;

import lambda.Lambda;

public final class SingleThreadExecutorProvider extends Lambda implements Function0 {

    public static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();

    public SingleThreadExecutorProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ThreadFactories.newSingleThreadExecutor("\u200bcn.solroto.api.ExKt$SINGLE_THREAD_EXECUTOR$2");
    }
}
