/*
 * Clicking the button hides it, counts this app's active notifications, and passes the count to
 * NotityCleanAnimView. The view reports back through AnimCallback, whose onCleanStart cancels the
 * notifications and posts an ItemConfig of type "notification" on the default EventBus. The view
 * also sets the status bar colour through barColorListener and closes the screen through
 * animClickListener.
 */
package com.solroto.clean.tool.notify.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.main.bean.CountEntity;
import com.sunshine.ygxj.R;

import app.clean.anim.ActivityClickRouter;
import app.clean.anim.ControlClickRouter;
import app.model2.ItemConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Cleans the app's notifications from the status bar behind the clean animation.
 */
public class NotifyCleanDetailActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so onCleanButtonClick and showCleanFinishView both need onCreate to have
     * run first.
     */
    public NotityCleanAnimView animView;

    /** Told by the animation when the clean starts; the finish view is shown through activity. */
    public static class AnimCallback {
        /**
         * Kept so the callback can reach the activity's system services once the animation calls
         * it.
         */
        public final NotifyCleanDetailActivity activity;

        public AnimCallback(NotifyCleanDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * cancelAll removes only notifications posted by this app, the same set that
         * onCleanButtonClick counted.
         */
        public void onCleanStart() {
            ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            // The shortcut bar shows its notification-clean icon as done, and is posted again.
            ItemConfig config = new ItemConfig();
            config.type = "notification";
            EventBus.getDefault().post(config);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_clean_detail);
        animView = findViewById(R.id.notify_clean_anim_view);
        animView.cleanListener = new AnimCallback(this);
        // Each colour the animation reports goes straight to the window's status bar, so the bar
        // follows the background as it changes.
        animView.barColorListener = color -> getWindow().setStatusBarColor(color);
        animView.animClickListener = this::finish;
        findViewById(R.id.iv_back).setOnClickListener(new ControlClickRouter(this, 0));
        findViewById(R.id.tv_clean).setOnClickListener(new ActivityClickRouter(this, 0));
    }

    public static void onBackClick(NotifyCleanDetailActivity activity, View view) {
        activity.finish();
    }

    /** Counts the notifications in the bar and starts the animation with that count. */
    public static void onCleanButtonClick(NotifyCleanDetailActivity activity, View view) {
        view.setVisibility(View.GONE);
        int count = 0;
        // getActiveNotifications needs API 23, so older devices start the animation with a count
        // of 0.
        if (Build.VERSION.SDK_INT >= 23) {
            count = ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getActiveNotifications().length;
        }
        CountEntity entity = new CountEntity();
        // The count is stored as text because startAnim puts it straight into a TextView.
        entity.setTotalSize(String.valueOf(count));
        entity.setUnit(activity.getString(R.string.notify_clean_unit));
        activity.animView.startAnim(entity);
    }

    public void showCleanFinishView() {
        animView.finishLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_finish_tip).setVisibility(View.VISIBLE);
        animView.findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
    }
}
