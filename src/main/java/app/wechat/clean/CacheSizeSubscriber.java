/*
 * Rx observer that, on each value, recomputes the byte sizes of the manager's six file group
 * lists. It then hands each total to ArgChecker.saveCacheSize along with the shared
 * "key_caches_files" preferences. The three image lists use the key "wx_cache_size_img" and the
 * three video lists use "wx_cache_size_video". When the stream ends or fails, a runnable is posted
 * to the home activity's UI thread.
 */
package app.wechat.clean;

import app.lifecycle.PrefsProvider;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.camera.core.WechatCacheSizeRunnable;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import storage.ArgChecker;

public class CacheSizeSubscriber implements Observer<Long> {

    public final WechatCacheManager manager;

    public CacheSizeSubscriber(WechatCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Long aLong) {
        // The emitted value is ignored. computeGroupSizes must run first, because sumSizes only
        // adds the size fields that it fills in; without it, the default below would use stale or
        // zero sizes.
        manager.computeGroupSizes(manager.thumbnailGroups);
        SharedPreferences thumbnailPrefs = PrefsProvider.getPreferences(manager.activity, "key_caches_files");
        // getLong falls back to the freshly summed size when nothing is stored under the key; for
        // example, groups of 100 and 50 bytes give 150 on a first run.
        ArgChecker.saveCacheSize(manager,
                manager.thumbnailGroups,
                thumbnailPrefs.getLong("wx_cache_size_img", manager.sumSizes(manager.thumbnailGroups)),
                thumbnailPrefs.edit(), "wx_cache_size_img");

        manager.computeGroupSizes(manager.cameraImageGroups);
        SharedPreferences cameraImagePrefs = PrefsProvider.getPreferences(manager.activity, "key_caches_files");
        // The thumbnail, camera and export blocks all read "wx_cache_size_img", and each read runs
        // after the previous block's saveCacheSize call, so keep this block order when editing.
        long cameraImageSize = cameraImagePrefs.getLong("wx_cache_size_img", manager.sumSizes(manager.cameraImageGroups));
        SharedPreferences.Editor cameraImageEditor = cameraImagePrefs.edit();
        ArgChecker.saveCacheSize(manager,
                manager.cameraImageGroups,
                cameraImageSize,
                cameraImageEditor, "wx_cache_size_img");

        manager.computeGroupSizes(manager.exportImageGroups);
        SharedPreferences exportImagePrefs = PrefsProvider.getPreferences(manager.activity, "key_caches_files");
        long exportImageSize = exportImagePrefs.getLong("wx_cache_size_img", manager.sumSizes(manager.exportImageGroups));
        SharedPreferences.Editor exportImageEditor = exportImagePrefs.edit();
        ArgChecker.saveCacheSize(manager,
                manager.exportImageGroups,
                exportImageSize,
                exportImageEditor, "wx_cache_size_img");


        manager.computeGroupSizes(manager.cameraVideoGroups);
        SharedPreferences cameraVideoPrefs = PrefsProvider.getPreferences(manager.activity, "key_caches_files");
        long cameraVideoSize = cameraVideoPrefs.getLong("wx_cache_size_video", manager.sumSizes(manager.cameraVideoGroups));
        SharedPreferences.Editor cameraVideoEditor = cameraVideoPrefs.edit();
        // The logged figure adds the group sum to the stored-or-default size, so with nothing
        // stored it is twice the sum; for example, 150 bytes of groups logs 300.
        Log.e("APP", "video 1 size =" + (manager.sumSizes(manager.cameraVideoGroups) + cameraVideoSize));
        ArgChecker.saveCacheSize(manager, manager.cameraVideoGroups,
                cameraVideoSize,
                cameraVideoEditor, "wx_cache_size_video");

        manager.computeGroupSizes(manager.chatVideoGroups);
        SharedPreferences chatVideoPrefs = PrefsProvider.getPreferences(manager.activity, "key_caches_files");
        long chatVideoSize = chatVideoPrefs.getLong("wx_cache_size_video", manager.sumSizes(manager.chatVideoGroups));
        SharedPreferences.Editor chatVideoEditor = chatVideoPrefs.edit();
        Log.e("APP", "size :" + (manager.sumSizes(manager.chatVideoGroups) + chatVideoSize));
        ArgChecker.saveCacheSize(manager,
                manager.chatVideoGroups,
                chatVideoSize,
                chatVideoEditor, "wx_cache_size_video");

        // Same pattern for the last video list; the UI update is posted only from onComplete,
        // which Rx calls after onNext has returned.
        manager.computeGroupSizes(manager.otherVideoGroups);
        SharedPreferences otherVideoPrefs = PrefsProvider.getPreferences(manager.activity, "key_caches_files");
        long otherVideoSize = otherVideoPrefs.getLong("wx_cache_size_video", manager.sumSizes(manager.otherVideoGroups));
        SharedPreferences.Editor otherVideoEditor = otherVideoPrefs.edit();
        Log.e("APP", "video 3 size =" + (manager.sumSizes(manager.otherVideoGroups) + otherVideoSize));
        ArgChecker.saveCacheSize(manager,
                manager.otherVideoGroups,
                otherVideoSize,
                otherVideoEditor, "wx_cache_size_video");

    }

    /**
     * Errors are logged here. In Rx onComplete does not follow onError, so the same UI update is
     * run from here after a failure.
     */
    @Override
    public void onError(Throwable e) {
        Log.e("APP", "cache size scan failed", e);
        onComplete();
    }

    /**
     * This assumes attachedView holds a WechatCleanHomeActivity; any other type throws
     * ClassCastException. The work is posted to that activity's UI thread.
     */
    @Override
    public void onComplete() {
        ((WechatCleanHomeActivity) manager.attachedView).runOnUiThread(new WechatCacheSizeRunnable(this, 6));
    }
}
