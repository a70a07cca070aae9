package app.dispatch;

import app.clean.scan.HardwareInfoPresenter;
import app.clean.util.FileDeleter;
import app.convert.JunkUtils;
import app.junk.JunkCheckPresenter;
import app.lifecycle.PrefsProvider;

import android.os.Environment;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.GameListActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.view.HomeToolTableView;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import diagnostics.StorageUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;


import kotlin.jvm.internal.Ref;

import app.mvp.BaseView;

import app.mvp.BasePresenter;

import app.clean.util.AppContextHolder;

/**
 * One class serves several callback interfaces; each method casts target to the type its caller
 * expects, so a mismatched target throws ClassCastException.
 */
public final class JunkCleanCallback implements CallbackToFutureAdapter.Resolver, QQCleanFileAdapter.OnCheckListener, HomeToolTableView.OnToolClickListener, Consumer, ObservableOnSubscribe, CleanAnimView.OnAnimClickListener, GameListAdapter.OnCheckListener, Predicate {

    // Selects which target the shared callbacks dispatch to
    public final int type;
    public final Object target;

    /**
     * obj must match the interface method that will be called; i selects the branch taken in
     * accept and onCheck.
     */
    public JunkCleanCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Deletes or kills every checked junk group, sums the freed size, records whether everything
     * was checked, then emits the total.
     */
    @Override
    public final void subscribe(ObservableEmitter cleanRequest) {
        JunkCheckPresenter junkCheckPresenter = (JunkCheckPresenter) this.target;
        // Running total emitted at the end; an empty map emits 0.
        long j = 0;
        for (Map.Entry<ScanningResultType, ArrayList<FirstJunkInfo>> entry : junkCheckPresenter.childrenByType.entrySet()) {
            // Null or empty groups are skipped and leave both flags unchanged.
            if (entry.getValue() != null && entry.getValue().size() > 0) {
                if (ScanningResultType.MEMORY_JUNK.equals(entry.getKey())) {
                    for (FirstJunkInfo firstJunkInfo : entry.getValue()) {
                        // Only fully checked memory entries count toward the total and have their
                        // process killed; each unchecked one clears both flags.
                        if (firstJunkInfo.isAllchecked()) {
                            j += firstJunkInfo.getTotalSize();
                            JunkUtils.killBackgroundApp(firstJunkInfo.getAppPackageName(), firstJunkInfo.getPid());
                        } else {
                            junkCheckPresenter.allowCareful = false;
                            junkCheckPresenter.allowUncareful = false;
                        }
                    }
                } else if (ScanningResultType.CACHE_JUNK.equals(entry.getKey())) {
                    for (FirstJunkInfo firstJunkInfo2 : entry.getValue()) {
                        // One unchecked entry is enough to clear allowUncareful, so the scan stops
                        // at the first.
                        if (!firstJunkInfo2.isAllchecked()) {
                            junkCheckPresenter.allowUncareful = false;
                            break;
                        }
                    }
                    j += JunkUtils.deleteCheckedJunk(entry.getValue());
                } else if (ScanningResultType.AD_JUNK.equals(entry.getKey())) {
                    Iterator<FirstJunkInfo> it = entry.getValue().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (!it.next().isAllchecked()) {
                            junkCheckPresenter.allowUncareful = false;
                            break;
                        }
                    }
                    // Each checked ad entry's external-storage folder is deleted, before the
                    // checked-size deletion below.
                    Iterator<FirstJunkInfo> it2 = entry.getValue().iterator();
                    while (it2.hasNext()) {
                        FirstJunkInfo adInfo = it2.next();
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + adInfo.getAppPackageName());
                        if (adInfo.isAllchecked() && file.exists()) {
                            FileDeleter.delete(file);
                        }
                    }
                    j += JunkUtils.deleteCheckedJunk(entry.getValue());
                } else if (ScanningResultType.UNINSTALL_JUNK.equals(entry.getKey())) {
                    for (FirstJunkInfo firstJunkInfo3 : entry.getValue()) {
                        if (!firstJunkInfo3.isAllchecked()) {
                            junkCheckPresenter.allowUncareful = false;
                            break;
                        }
                    }
                    // Folders under android/data are removed for each checked entry.
                    String dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/";
                    for (FirstJunkInfo firstJunkInfo4 : entry.getValue()) {
                        File file2 = new File(StorageUtils.startBuilder(dataDir).append(firstJunkInfo4.getAppPackageName()).toString());
                        if (firstJunkInfo4.isAllchecked() && file2.exists()) {
                            FileDeleter.delete(file2);
                        }
                    }
                    j += JunkUtils.deleteCheckedJunk(entry.getValue());
                } else if (ScanningResultType.APK_JUNK.equals(entry.getKey())) {
                    for (FirstJunkInfo firstJunkInfo5 : entry.getValue()) {
                        if (!firstJunkInfo5.isAllchecked()) {
                            junkCheckPresenter.allowUncareful = false;
                            break;
                        }
                    }
                    j += JunkUtils.deleteCheckedJunk(entry.getValue());
                }
            }
        }
        // allowUncareful is saved as run_is_check_all, and allowCareful as
        // run_caches_is_check_all.
        StorageUtils.saveBooleanPref("key_caches_files", "run_is_check_all", junkCheckPresenter.allowUncareful);
        boolean z = junkCheckPresenter.allowCareful;
        PrefsProvider.getPreferences(AppContextHolder.getContext(), "key_caches_files").edit().putBoolean("run_caches_is_check_all", z).commit();
        // Each run scales the stored multiplier by 0.75, starting from 1.0: 0.75, then 0.5625,
        // then about 0.42.
        float f = PrefsProvider.getPreferences(AppContextHolder.getContext(), "key_caches_files").getFloat("mul_run_caches_custom", 1.0f) * 0.75f;
        PrefsProvider.getPreferences(AppContextHolder.getContext(), "key_caches_files").edit().putFloat("mul_run_caches_custom", f).commit();
        cleanRequest.onNext(Long.valueOf(j));
    }

    @Override
    public final boolean test(Object obj) {
        // obj must be a Long; the decision is left to VirusKillOverallActivity.shouldContinue.
        return VirusKillOverallActivity.shouldContinue((Ref.IntRef) this.target, (Long) obj);
    }

    @Override
    public final void accept(Object obj) {
        // type 3 routes a Boolean to ScanFragment; any other type expects a HardwareInfoPresenter
        // target and an ArrayList.
        switch (this.type) {
            case 3:
                ScanFragment.handleResult((ScanFragment) this.target, (Boolean) obj);
                break;
            default:
                {
                    HardwareInfoPresenter presenter = (HardwareInfoPresenter) this.target;
                    Objects.requireNonNull(presenter);
                    ArrayList list = (ArrayList) obj;
                    ((PhoneCoolingActivity) (BaseView) presenter.attachedView).showProcess(list);
                    break;
                }
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.OooO0o((Camera2CameraControl) this.target, completer);
    }

    @Override
    public final void onCheck(List list, int i) {
        // type 1 targets QQCleanFileActivity; every other type is treated as GameListActivity.
        switch (this.type) {
            case 1:
                QQCleanFileActivity.onFilesChecked((QQCleanFileActivity) this.target, list, i);
                break;
            default:
                GameListActivity.onGamesChecked((GameListActivity) this.target, list, i);
                break;
        }
    }

    @Override
    public final void onClick() {
        CleanBigFileActivity.handleClick((CleanBigFileActivity) this.target);
    }
}
