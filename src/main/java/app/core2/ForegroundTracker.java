/*
 * Turns per-activity pause and resume events into app-level foreground and background events for
 * the registered listeners. A pause schedules a background check 500 ms later, and any resume
 * cancels it. Moving from one activity to the next, where one pauses and the next resumes,
 * therefore fires no event. isForeground, isPaused and pendingHide are shared by both callbacks
 * and by the delayed Runnable.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    // 单例实例
    public static ForegroundTracker INSTANCE;

    // ForegroundTracker 是否处于前台
    public boolean isForeground = false;

    // 页面是否处于暂停（进入后台）
    public boolean isPaused = true;

    // 用于延迟隐藏逻辑的Handler和Runnable
    public Handler handler = new Handler();

    public Runnable pendingHide;

    // 维护一个前后台状态变化的监听器列表
    // CopyOnWriteArrayList 用于避免并发修改异常（在遍历列表通知时添加移除监听器）
    public List<ActivityVisibilityListener> listeners = new CopyOnWriteArrayList<ActivityVisibilityListener>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    // 当一个 Activity 失去焦点并隐藏时调用
    @Override
    public void onActivityPaused(final Activity activity) {
        isPaused = true;

        // Only one background check may be pending; an earlier one is cancelled before its
        // replacement is posted.
        if (pendingHide != null) {
            handler.removeCallbacks(pendingHide);
        }

        pendingHide = new Runnable() {

            @Override
            public void run() {
                // Rechecked at run time: if a resume came in during the delay, isPaused is false
                // and nothing is reported.
                if (!isForeground || !isPaused) return;
                // 标记已不在前台
                isForeground = false;
                for (ActivityVisibilityListener listener : listeners) {
                    try {
                        // The listener gets the activity that was paused, not the one now on
                        // screen.
                        listener.onBackground(activity);
                    } catch (Exception e) {
                    }
                }
            }
        };
        // Example: activity A pauses at 0 ms and B resumes at 120 ms; the check is removed before
        // 500 ms, isForeground stays true and no callback fires.
        handler.postDelayed(pendingHide, 500);

    }

    // Activity 变为可见 & 可交互状态时调用
    @Override
    public void onActivityResumed(final Activity activity) {
        isPaused = false;
        // isForeground starts false, so the first resume reports onForeground; later resumes
        // report it only after a background event.
        boolean wasBackground = !isForeground;
        isForeground = true;
        if (pendingHide != null) {
            handler.removeCallbacks(pendingHide);
        }
        if (wasBackground) {
            for (ActivityVisibilityListener listener : listeners) {
                try {
                    // An exception from one listener is swallowed so the remaining listeners are
                    // still called.
                    listener.onForeground(activity);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
