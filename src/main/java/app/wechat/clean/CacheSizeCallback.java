/*
 * CacheStats callback that holds a manager and an Rx emitter. emitDefaultSize drives the emitter,
 * while refreshCacheSizes reads the four cache totals and checks the manager.
 */
package app.wechat.clean;

import java.util.Objects;

import io.reactivex.ObservableEmitter;


import scanning.CacheStats;

public class CacheSizeCallback implements CacheStats.Callback {

    public final WechatCacheManager manager;
    public final ObservableEmitter emitter;

    public CacheSizeCallback(WechatCacheManager manager, ObservableEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void refreshCacheSizes() {
        CacheStats.pictureCache.getTotalSize();
        CacheStats.videoCache.getTotalSize();
        CacheStats.fileCache.getTotalSize();
        CacheStats.otherCache.getTotalSize();
        Objects.requireNonNull(manager);
    }

    @Override
    public void emitDefaultSize() {
        // A fixed value of 10 is sent and then the stream completes, so a subscriber sees exactly
        // one onNext before onComplete.
        Long size = 10L;
        emitter.onNext(size);
        emitter.onComplete();
    }
}
