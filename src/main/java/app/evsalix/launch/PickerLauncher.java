package app.evsalix.launch;

import app.config.Configuration;
import app.state.Sets;
import app.util.IntHelper;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.models.ad.AdListener;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds its host weakly, so a pending launch does not keep a destroyed Activity or Fragment alive.
 */
public class PickerLauncher {
    public static PickerLauncher instance;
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
        // Settings are static and carry over between picks until this restores them and drops the
        // shared instance.
        Sets.pageState.clear();
        Configuration.count = 1;
        Configuration.pageColor = 1;
        Configuration.fileProviderAuthority = 1;
        // Copies count, which was just set to 1, so these two lines must stay in this order.
        Configuration.mCleanerFactory = Configuration.count;
        Configuration.theme = false;
        Configuration.useOriginal = false;
        Configuration.cleanerOnPhoto.clear();
        Configuration.onlyStartCamera = "";
        Configuration.minCount = 1;
        Configuration.canUseActivity = false;
        Configuration.onlyStartCameraType = false;
        Configuration.chooseType = true;
        Configuration.fileProvider = new ArrayList<>();
        Configuration.compressNoLoss = false;
        Configuration.compressFlag = false;
        Configuration.compressWebPConversion = true;
        Configuration.onlyChooseAfterCompress = Long.MAX_VALUE;
        Configuration.passGif = true;
        instance = null;
    }

    /**
     * The request code sets the camera and activity flags first, and the file-type checks come
     * after.
     */
    public final void applySelectionRules() {
        switch (IntHelper.ordinal(requestCode)) {
            case 0:
                Configuration.onlyStartCameraType = true;
                Configuration.canUseActivity = true;
                break;
            case 1:
                Configuration.canUseActivity = false;
                break;
            case 2:
                Configuration.canUseActivity = true;
                break;
            default:
                break;
        }
        // The gif and video checks run only when fileProvider is non-empty.
        if (!Configuration.fileProvider.isEmpty()) {
            if (Configuration.hasType("gif")) {
                Configuration.compressNoLoss = true;
            }
            if (Configuration.hasType("video")) {
                Configuration.compressFlag = true;
            }
        }
        // Runs last, so a video-only selection overrides the flags set above.
        if (Configuration.isVideoOnly()) {
            Configuration.canUseActivity = false;
            Configuration.chooseType = false;
            Configuration.compressNoLoss = false;
            Configuration.compressFlag = true;
        }
    }

    /**
     * Rules are applied before launching, and the activity is tried before the fragment. If both
     * references are gone, nothing starts and no error is raised.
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
