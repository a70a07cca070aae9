/*
 * Serves many unrelated callbacks from one class. Each instance holds a target object and a kind
 * number, which together pick the behaviour and the type that target is cast to. The feed ad uses
 * kind 0, where a dislike closes the ad. In subscribe, kind 2 deletes files and emits the total of
 * their recorded sizes, kind 8 emits a junk list, and any other kind walks image folders for a
 * scanner. accept and onCheck also switch on kind. The remaining callbacks ignore kind and each
 * assume one fixed target type.
 */
package app.ad.feed;

import android.util.Log;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.adapter.WechatCleanAudAdapter;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.bean.FileDeleteEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.view.HomeMainTableView;
import com.solroto.clean.ui.view.MainTableView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.clean.scan.HardwareInfoPresenter;
import app.clean.scan.WeChatImageScanner;

import securityscan.ScanCallbacks;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;

import colors.BarColorListener;


import diagnostics.StorageUtils;

import ad.core.AdInteractionListener;

public final class CleanTaskHandler implements NativeResponse.AdDislikeListener, WechatCleanAudAdapter.OnCheckListener, ObservableOnSubscribe,
        QQCleanFileAdapter.OnCheckListener,
        Consumer, HomeMainTableView.ItemClickListener, BarColorListener, ScanCallbacks.ResultListener {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    /**
     * Every callback casts this field, so pairing a kind with the wrong target throws
     * ClassCastException.
     */
    public final Object target;

    public CleanTaskHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 expects target to be a List of FileDeleteEntity, kind 8 a HardwareInfoPresenter, and
     * any other kind a WeChatImageScanner.
     */
    @Override
    public final void subscribe(ObservableEmitter cleanRequest) {
        switch (this.kind) {
            case 2:
                List list = (List) this.target;
                long totalSize = 0;
                Iterator deleteIterator = list.iterator();
                while (deleteIterator.hasNext()) {
                    File file = new File(((FileDeleteEntity) deleteIterator.next()).getPath());
                    Log.e("删除路劲:", StorageUtils.startBuilder("").append(file.getAbsolutePath()).toString());
                    file.delete();
                }
                // A second pass sums the sizes stored in the entries, not sizes read from disk, so
                // every entry counts. For example, entries of 100 and 250 bytes emit 350.
                Iterator sizeIterator = list.iterator();
                while (sizeIterator.hasNext()) {
                    totalSize += ((FileDeleteEntity) sizeIterator.next()).getSize();
                }
                // An empty list emits 0, and onComplete follows.
                Long deletedSize = totalSize;
                ObservableEmitter sizeCallback = cleanRequest;
                sizeCallback.onNext(deletedSize);
                sizeCallback.onComplete();
                return;
            case 8:
                // This kind emits the list but never calls onComplete, unlike the other two kinds.
                ArrayList<FirstJunkInfo> junkList = ((HardwareInfoPresenter) this.target).rxHelper.loadJunkList();
                cleanRequest.onNext(junkList);
                return;
            default:
                WeChatImageScanner scanner = (WeChatImageScanner) this.target;
                String dir = scanner.path;
                File wechatRoot = new File(dir);
                // The walk has a fixed depth. It visits the root, then its subfolders with names
                // longer than 20 characters, then within those only folders named image2 or image,
                // and passes each entry of those to the scanner.
                if (wechatRoot.isDirectory()) {
                    File[] children = wechatRoot.listFiles();
                    // listFiles returns null when a directory cannot be read, so each level checks
                    // for null before iterating.
                    if (children != null) {
                        for (File child : children) {
                            if (child.isDirectory() && child.getName().length() > 20) {
                                File[] grandChildren = child.listFiles();
                                if (grandChildren != null) {
                                    for (File grandChild : grandChildren) {
                                        if (grandChild.isDirectory() && (grandChild.getName().equals("image2") ||
                                                grandChild.getName().equals("image"))) {
                                            File[] images = grandChild.listFiles();
                                            if (images != null) {
                                                for (File image : images) {
                                                    scanner.scanDir(image.getPath());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ObservableEmitter pathCallback = cleanRequest;
                // The empty string carries no data. It only signals that the walk has finished.
                pathCallback.onNext("");
                pathCallback.onComplete();
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        // Kind 4 expects an AutomaticVirusActivity target and a Long value. Kind 7 expects a
        // ToolFragment and a String array. Any other kind expects an item holder from the main
        // table list.
        switch (this.kind) {
            case 4:
                AutomaticVirusActivity.handleTick((AutomaticVirusActivity) this.target, (Long) value);
                return;
            case 7:
                ToolFragment.handleStrings((ToolFragment) this.target, (String[]) value);
                return;
            default:
                MainTableView.RecycleViewAdapter.ItemHolder holder = (MainTableView.RecycleViewAdapter.ItemHolder) this.target;
                MainTableView.RecycleViewAdapter adapter = holder.this$1;
                // The item is looked up by the holder's adapter position when the value arrives,
                // so it reflects the list as it is at that moment.
                adapter.this$0.onItemClick.onClick(adapter.mData.get(holder.getAdapterPosition()));
                return;
        }
    }

    @Override
    public final void onDislikeClick() {
        // Used with kind 0. It closes the ad through its listener and does nothing when no
        // listener is attached.
        BaiduFeedAd baiduFeedAd = (BaiduFeedAd) this.target;
        AdInteractionListener listener = baiduFeedAd.listener;
        if (listener != null) {
            listener.onAdClose();
        }
    }

    /**
     * Ignores kind and always casts target to CleanBigFileActivity, passing the colour on
     * unchanged.
     */
    @Override
    public final void onBarColorChanged(int i) {
        ((CleanBigFileActivity) this.target).showBarColor(i);
    }

    /**
     * Ignores kind and always expects a WiFiSecurityMeasureFragment target.
     */
    @Override
    public final void onResult(List list) {
        WiFiSecurityMeasureFragment.handleResult((WiFiSecurityMeasureFragment) this.target, list);
    }

    /**
     * Ignores kind and always expects a NewPlusCleanMainFragment target.
     */
    @Override
    public final void onItemSelected(int i) {
        NewPlusCleanMainFragment.handleItemSelected((NewPlusCleanMainFragment) this.target, i);
    }

    @Override
    public final void onCheck(List list, int i) {
        // Kind 1 expects the file-clean activity and every other kind the audio-clean activity.
        // Both receive the checked list and the int unchanged.
        switch (this.kind) {
            case 1:
                QQCleanFileActivity.onFilesChecked((QQCleanFileActivity) this.target, list, i);
                return;
            default:
                WechatCleanAudActivity.onFilesChecked((WechatCleanAudActivity) this.target, list, i);
                return;
        }
    }
}
