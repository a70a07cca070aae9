package track;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import api.track.ApiClient;
import api.track.TrackLogger;
import cn.solroto.api.model.AppBatchItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Sends the installed apps to the tracking server (TrackApi.trackAppBatch) when the last list went
 * out a day or more ago.
 */
public final class TrackCollect {

    public static final TrackCollect INSTANCE = new TrackCollect();

    private static final long COLLECT_INTERVAL = 24 * 60 * 60 * 1000L;

    private TrackApi api;

    private TrackCollect() {
    }

    private TrackApi api() {
        if (api == null) {
            api = ApiClient.create(ApiClient.cachedBaseUrl, TrackApi.class);
        }
        return api;
    }

    private List<AppBatchItem> installedApps() {
        Context context = ApiClient.INSTANCE.getContext();
        PackageManager packageManager = context.getPackageManager();
        List<AppBatchItem> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            apps.add(new AppBatchItem(info.packageName, String.valueOf(info.loadLabel(packageManager))));
        }
        return apps;
    }

    /**
     * A suspend function as Kotlin compiles one, with CheckCollectContinuation as its frame: it
     * suspends while the list is built on the IO dispatcher (label 1) and while it is sent
     * (label 2). On resumption event comes back null; the frame keeps it in mEvent.
     */
    @SuppressWarnings("unchecked")
    public static Object checkCollect(TrackCollect collect, String event, Continuation<? super Unit> continuation) {
        CheckCollectContinuation frame;
        if (continuation instanceof CheckCollectContinuation
                && (((CheckCollectContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CheckCollectContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CheckCollectContinuation(collect, (Continuation) continuation);
        }
        Object result = frame.mProgress;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                long last = ApiClient.getStorage().decodeLong("collect_time", 0L);
                if (System.currentTimeMillis() - last < COLLECT_INTERVAL) {
                    return Unit.INSTANCE;
                }
                frame.mCollect = collect;
                frame.mEvent = event;
                frame.label = 1;
                final TrackCollect owner = collect;
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> owner.installedApps(), frame);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                collect = (TrackCollect) frame.mCollect;
                event = (String) frame.mEvent;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                ApiClient.getStorage().encode("collect_time", System.currentTimeMillis());
                TrackLogger.log("app list sent, event = " + frame.mEvent);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.mCollect = null;
        frame.label = 2;
        Object sent = collect.api().trackAppBatch((List<AppBatchItem>) result, frame);
        if (sent == suspended) {
            return suspended;
        }
        ApiClient.getStorage().encode("collect_time", System.currentTimeMillis());
        TrackLogger.log("app list sent, event = " + event);
        return Unit.INSTANCE;
    }
}
