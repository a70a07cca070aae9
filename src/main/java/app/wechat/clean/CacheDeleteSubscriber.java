/*
 * Rx observer that hands each Long it receives to the home activity's deleteResult, reaching that
 * activity through the manager's attachedView field.
 */
package app.wechat.clean;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class CacheDeleteSubscriber implements Observer<Long> {

    public final WechatCacheManager manager;

    public CacheDeleteSubscriber(WechatCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * attachedView must be a WechatCleanHomeActivity, or this cast throws ClassCastException.
     */
    @Override
    public void onNext(Long aLong) {
        ((WechatCleanHomeActivity) manager.attachedView).deleteResult(aLong);
    }

    /**
     * Errors are dropped here, so a failed delete stream never reaches deleteResult.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
