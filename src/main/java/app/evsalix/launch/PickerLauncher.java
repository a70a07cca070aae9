/*
 * Sets the picker's shared static settings and opens the photo-picker activity from a host
 * activity or fragment. A constructor stores the host weakly, along with a request code.
 * startPicker applies the selection rules to the static Setting fields, then starts
 * EasyPhotosActivity. reset puts the static Setting and Result state back to its defaults and
 * clears instance, so values from one launch carry into the next until reset is called.
 */
package app.evsalix.launch;

import com.huantansheng.easyphotos.result.Result;
import com.huantansheng.easyphotos.setting.Setting;
import ad.util.IntHelper;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.models.ad.AdListener;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PickerLauncher {
    public static PickerLauncher instance;
    /**
     * Held weakly so the launcher does not keep the host alive. Each constructor sets only one of
     * these two references; the other stays null, and startPicker checks for that.
     */
    public WeakReference<Fragment> fragment;
    public WeakReference<Activity> activity;
    public WeakReference<AdListener> adListener;
    public int requestCode;

    public PickerLauncher(FragmentActivity activity, int requestCode) {
        this.activity = new WeakReference<>(activity);
        this.requestCode = requestCode;
    }

    public PickerLauncher(Fragment fragment, int requestCode) {
        this.fragment = new WeakReference<>(fragment);
        this.requestCode = requestCode;
    }

    /**
     * 清空保存的状态并重置设置项
     */
    public static void reset() {
        // All of this state is static, so anything left from an earlier pick is dropped here.
        Result.photos.clear();
        Setting.minWidth = 1;
        Setting.minHeight = 1;
        Setting.minSize = 1;
        // Since minWidth was just set to 1, maxCount also ends up as 1.
        Setting.maxCount = Setting.minWidth;
        Setting.photoAdIsOk = false;
        Setting.albumItemsAdIsOk = false;
        Setting.selectedPhotos.clear();
        Setting.originalMenuUnusableHint = "";
        Setting.cameraLocation = 1;
        Setting.showCamera = false;
        Setting.onlyStartCamera = false;
        Setting.showPuzzleMenu = true;
        Setting.filterTypes = new ArrayList<>();
        Setting.showGif = false;
        Setting.showVideo = false;
        Setting.showCleanMenu = true;
        Setting.videoMaxSecond = Long.MAX_VALUE;
        Setting.showOriginalMenu = true;
        instance = null;
    }

    /**
     * Uses the stored requestCode field, not the argument given to startPicker. Case 0 turns the
     * camera on and sets it to start alone.
     */
    public final void applySelectionRules() {
        switch (IntHelper.toOrdinal(requestCode)) {
            case 0:
                Setting.onlyStartCamera = true;
                Setting.showCamera = true;
                break;
            case 1:
                Setting.showCamera = false;
                break;
            case 2:
                Setting.showCamera = true;
                break;
            default:
                break;
        }
        // The gif and video flags are only raised when some filter types are set.
        if (!Setting.filterTypes.isEmpty()) {
            if (Setting.isFilter("gif")) {
                Setting.showGif = true;
            }
            if (Setting.isFilter("video")) {
                Setting.showVideo = true;
            }
        }
        // Runs last so it overrides earlier steps. If only video is selected, the camera ends up
        // off even after case 0 turned it on, and gif ends up off even if its filter was set.
        if (Setting.isOnlyVideo()) {
            Setting.showCamera = false;
            Setting.showPuzzleMenu = false;
            Setting.showGif = false;
            Setting.showVideo = true;
        }
    }

    /**
     * The settings are applied even when neither host is still alive, in which case nothing is
     * started. The activity host is tried before the fragment host.
     */
    public void startPicker(int requestCode) {
        applySelectionRules();
        if (activity != null && activity.get() != null) {
            EasyPhotosActivity.start(activity.get(), requestCode);
        } else if (fragment != null && fragment.get() != null) {
            EasyPhotosActivity.start(fragment.get(), requestCode);
        }
    }


}
