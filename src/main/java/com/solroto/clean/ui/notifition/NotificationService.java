/*
 * Foreground service that keeps a custom notification with shortcut buttons to the clean, speed,
 * cooling, power and notification-guide screens, and repaints its icons when ItemConfig events
 * arrive over EventBus. onCreate builds the channel, the RemoteViews with one PendingIntent per
 * button, and the notification, then enters the foreground under id 2561. cleanFinish later edits
 * that same remoteViews object in place and re-posts the stored notification under the same id.
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.solroto.clean.ui.notifition;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.sunshine.ygxj.R;

import app.model2.ItemConfig;

import util.RandomUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通知栏服务
 */

public class NotificationService extends Service {

    /**
     * Holds the service itself, so it is valid only between onCreate and onDestroy.
     */
    public Context context;

    public Notification.Builder builder = null;
    public Notification notification ;
    public NotificationManager notificationManager;
    /**
     * Shared by onCreate and cleanFinish; cleanFinish changes this object and re-posts
     * notification without rebuilding it, so it must remain the content view that
     * builder.setContent was given.
     */
    public RemoteViews remoteViews;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before the views exist is covered by the null check at the top of
        // cleanFinish.
        EventBus.getDefault().register(this);
        context  = NotificationService.this;


        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);
        int icon = R.mipmap.applogo;
        builder.setSmallIcon(icon);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bar_layout);
        // Channels exist only on Android O and later; the builder is bound to channel "1" there,
        // while older versions post without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelId = "1";
            NotificationChannel channel = new NotificationChannel(channelId, "推送通知", NotificationManager.IMPORTANCE_LOW);
            channel.setLightColor(context.getColor(R.color.color_D8D8D8));
            channel.enableLights(true);//设置提示灯
            channel.enableVibration(true);//设置震动
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);//锁屏显示通知
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }
        //清理垃圾
        Intent cleanIntent = new Intent(context, NowCleanActivity.class);
        cleanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cleanIntent.putExtra("NotificationService", "clean");
        // All five PendingIntents share request code 2817, but each targets a different activity
        // class, so their Intents are not equal under filterEquals and each keeps its own extras.
        // FLAG_UPDATE_CURRENT would replace extras only for an equal Intent. FLAG_IMMUTABLE keeps
        // them valid on Android 12 and later, where a mutability flag is required.
        PendingIntent cleanPendingIntent = PendingIntent.getActivity(context, 2817, cleanIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.ll_clean, cleanPendingIntent);
        //加速
        Intent speedIntent = new Intent(context, PhoneCleanActivity.class);
        speedIntent.putExtra("NotificationService", "clean");
        speedIntent.putExtra("title_name", getString(R.string.tool_one_key_speed));
        PendingIntent speedPendingIntent = PendingIntent.getActivity(context, 2817, speedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.ll_speed, speedPendingIntent);
        //降温
        Intent coolingIntent = new Intent(context, PhoneCoolingActivity.class);
        coolingIntent.putExtra("NotificationService", "clean");
        PendingIntent coolingPendingIntent = PendingIntent.getActivity(context, 2817, coolingIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.ll_temperature, coolingPendingIntent);
        //简单来说就是省电模式
        Intent powerIntent = new Intent(context, PhoneSuperPowerActivity.class);
        powerIntent.putExtra("NotificationService", "clean");
        PendingIntent powerPendingIntent = PendingIntent.getActivity(context, 2817, powerIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.ll_power, powerPendingIntent);

        //notification
        Intent notCleanIntent= new Intent(context, NotifyCleanGuideActivity.class);
        notCleanIntent.putExtra("NotificationService", "clean");
        PendingIntent notCleanIntentPendingIntent= PendingIntent.getActivity(context, 2817, notCleanIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.ll_notification, notCleanIntentPendingIntent);

        // accelerate
        int resourceId = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The initial speed icon comes from acess_drawale_array at the index
            // RandomUtil.randomInRange(6, 9) gives; -1 is returned for an entry without a resource.
            TypedArray speedIcons = context.getResources().obtainTypedArray(R.array.acess_drawale_array);
            resourceId = speedIcons.getResourceId(RandomUtil.randomInRange(6, 9), -1);
            speedIcons.recycle();
            remoteViews.setImageViewResource(R.id.iv_speed,resourceId);
        }else {
            // only when usage access has not been granted
            boolean usageAccessOn = false;
            // Any Throwable, including a missing AppOpsManager, leaves usageAccessOn false, so the
            // random icon is then used.
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager != null && appOpsManager.checkOpNoThrow("android:get_usage_stats",
                        android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                    usageAccessOn = true;
                }
            } catch (Throwable e) {
            }
            // With usage access granted on older versions, iv_speed keeps whatever image the
            // layout defines.
            if (!usageAccessOn){
                TypedArray speedIcons = context.getResources().obtainTypedArray(R.array.acess_drawale_array);
                resourceId = speedIcons.getResourceId(RandomUtil.randomInRange(6, 9), -1);
                speedIcons.recycle();
                remoteViews.setImageViewResource(R.id.iv_speed, resourceId);
            }
        }
        // Content is attached only after every RemoteViews edit above, so the built notification
        // carries all click targets and the starting speed icon.
        builder.setContent(remoteViews);
        builder.setSmallIcon(R.mipmap.applogo);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.applogo));
        notification = builder.build();
        try {
            // A failure here is caught and printed, so onCreate still completes and the EventBus
            // registration stays active.
            startForeground(2561, notification);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it only runs when started.
        return null;
    }


    /**
     * With EventBus's default POSTING mode, this runs on the thread that posted the ItemConfig.
     */
    @Subscribe
    public void cleanFinish(ItemConfig config) {
        Log.d("cleanFinish", "cleanFinish: " + config);
        // Guards against an event arriving before onCreate has built the views.
        if (remoteViews == null) {
            return;
        }
        if ("clean".equals(config.getType())) {
            // For clean, cooling, power and notification events, only count 0 (normal icon) and
            // count 2 (pressed icon) change the image; any other count leaves it as is, but the
            // notification is still re-posted.
            if (config.count == 0) {
                remoteViews.setImageViewResource(R.id.iv_clean, R.drawable.icon_notifi_clean_nor);
            } else if (config.count == 2) {
                remoteViews.setImageViewResource(R.id.iv_clean, R.drawable.icon_notifi_clean_pre2);
            }
        } else if ("cooling".equals(config.getType())) { //降温
            if (config.count == 0) {
                remoteViews.setImageViewResource(R.id.iv_temperature, R.drawable.icon_notifi_temperature_nor);
            } else if (config.count == 2) {
                remoteViews.setImageViewResource(R.id.iv_temperature, R.drawable.icon_notifi_temperature_pre2);
            }
        } else if ("speed".equals(config.getType())) { //加速
            // accelerate
            int firmPosition = config.limit / 10;
            int drawableRes = firmPosition + 1 >= 9 ? 9 : firmPosition;
            TypedArray speedIcons = context.getResources().obtainTypedArray(R.array.acess_drawale_array);
            // Yields -1 if the chosen array entry is not a resource reference.
            int resourceId = speedIcons.getResourceId(drawableRes, -1);
            speedIcons.recycle();
            remoteViews.setImageViewResource(R.id.iv_speed,resourceId);

        } else if ("power".equals(config.getType())) { //省电
            if (config.count == 0) {
                remoteViews.setImageViewResource(R.id.iv_power, R.drawable.icon_notifi_power_no);
            } else if (config.count == 2) {
                remoteViews.setImageViewResource(R.id.iv_power, R.drawable.icon_notifi_power_pre2);
            }
        } else if ("notification".equals(config.getType())) { //通知栏
            if (config.count == 0) {
                remoteViews.setImageViewResource(R.id.iv_notification, R.drawable.icon_notifi_notification_nor);
            } else if (config.count == 2) {
                remoteViews.setImageViewResource(R.id.iv_notification, R.drawable.icon_notifi_notification_pre2);
            }
        }
        // Re-posts under 2561, the foreground id from onCreate, so the ongoing notification is
        // replaced in place; this runs for every event type, including unmatched ones.
        notificationManager.notify(2561, notification);
    }

}
