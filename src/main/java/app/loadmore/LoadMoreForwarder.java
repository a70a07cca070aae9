/*
 * One adapter with two roles, and what owner and payload mean depends on which interface method
 * runs. As an ObservableOnSubscribe it deletes a path through a CleanFileScanner and signals once.
 * As an OnLoadMoreListener it passes the load-more request to a callback together with its
 * controller.
 */
package app.loadmore;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import cleaner.CleanFileScanner;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

public final class LoadMoreForwarder implements OnLoadMoreListener, ObservableOnSubscribe {
    public final Object owner;
    public final Object payload;

    public LoadMoreForwarder(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // ObservableOnSubscribe
    public void subscribe(ObservableEmitter cleanRequest) {
        CleanFileScanner cleanFileScanner = (CleanFileScanner) this.owner;
        String str = (String) this.payload;
        cleanFileScanner.delete(str);
        ObservableEmitter emitter = cleanRequest;
        emitter.onNext("");
        emitter.onComplete();
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public void onLoadMore() {
        // Assumes owner is the listener callback and payload the QuickLoadMoreController handed to
        // it. A null callback makes this a no-op.
        Function1 consumer = (Function1) this.owner;
        QuickLoadMoreController quickLoadMoreController = (QuickLoadMoreController) this.payload;
        AppUtils.checkNotNullParam(quickLoadMoreController, "this$0");
        if (consumer != null) {
            consumer.invoke(quickLoadMoreController);
        }
    }
}
