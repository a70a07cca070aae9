/*
 * On create the screen fills layout_notify_list with one row per active notification of this app,
 * titled from EXTRA_TITLE and tied to a GuideItem that holds the notification's tag and id.
 * onGuideItemClick uses such an item to cancel that one notification and drop its row. The clean
 * button builds a confirm dialog owned by this activity. onDialogClick then uses that owner to
 * open NotifyCleanDetailActivity and close this screen.
 */
package com.solroto.clean.tool.notify.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sunshine.ygxj.R;

import app.clean.anim.DualArgClickRouter;
import app.clean.anim.GuideDialogClickRouter;
import app.listeners.ActivityClickDispatcher;

/**
 * The notification-clean entry: lists the app's notifications in the bar; a tap removes one, the
 * clean button asks before cleaning them all.
 */
public class NotifyCleanGuideActivity extends AppCompatActivity {

    /** One notification in the bar. */
    public static class GuideItem {
        /**
         * Tag and id together identify a notification for cancel(tag, id); the tag is null when
         * the notification was posted without one.
         */
        public final String tag;
        public final int id;

        public GuideItem(String tag, int id) {
            this.tag = tag;
            this.id = id;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_clean_guide);
        findViewById(R.id.iv_back).setOnClickListener(new GuideDialogClickRouter(this, 0));
        LinearLayout list = findViewById(R.id.layout_notify_list);
        // Below API 23 getActiveNotifications is unavailable, so the list stays empty there.
        if (Build.VERSION.SDK_INT >= 23) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            for (StatusBarNotification sbn : manager.getActiveNotifications()) {
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_notify_guide, list, false);
                // A notification without EXTRA_TITLE gives a row with empty text, since TextView
                // shows nothing for a null value.
                row.setText(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
                row.setOnClickListener(new DualArgClickRouter(this, new GuideItem(sbn.getTag(), sbn.getId()), 0));
                list.addView(row);
            }
        }
        findViewById(R.id.tv_clean).setOnClickListener(v -> {
            View content = getLayoutInflater().inflate(R.layout.dialog_notify_clean, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(content).create();
            // The owner is recorded so onDialogClick, which receives only the dialog, can reach
            // this activity to start the next screen and finish it.
            dialog.setOwnerActivity(this);
            content.findViewById(R.id.tv_cancel).setOnClickListener(new ActivityClickDispatcher(dialog, 1));
            content.findViewById(R.id.tv_confirm).setOnClickListener(new ActivityClickDispatcher(dialog, 1));
            dialog.show();
        });
    }

    public static void onBackClick(NotifyCleanGuideActivity activity, View view) {
        activity.finish();
    }

    /** Removes the tapped notification from the bar and its row from the list. */
    public static void onGuideItemClick(NotifyCleanGuideActivity activity, GuideItem item, View view) {
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(item.tag, item.id);
        ((ViewGroup) view.getParent()).removeView(view);
    }

    /** Closes the confirm dialog; confirming moves on to the clean screen. */
    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Cancel only dismisses; confirm also replaces this screen with the detail screen, and the
        // owner check skips that step when no owner is set.
        if (view.getId() == R.id.tv_confirm && dialog.getOwnerActivity() != null) {
            dialog.getOwnerActivity().startActivity(new Intent(dialog.getOwnerActivity(), NotifyCleanDetailActivity.class));
            dialog.getOwnerActivity().finish();
        }
    }
}
