package androidx.camera.core;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import app.wechat.clean.CacheSizeSubscriber;

/**
 * A Runnable whose job is picked by kind; the target must be the type that kind casts to.
 */
public final class WechatCacheSizeRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public WechatCacheSizeRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The WeChat scan's sizes are stored: the home screen shows them
                CacheSizeSubscriber subscriber = (CacheSizeSubscriber) target;
                ((WechatCleanHomeActivity) subscriber.manager.attachedView).showCacheSizes();
                break;
            }
            default:
                throw new IllegalStateException("no job for kind " + kind);
        }
    }
}
