/*
 * Receives push callbacks from the Getui SDK service. A click on a notification is forwarded to
 * the handler stored in PushEventHandler. The client id is logged and saved to preferences, and
 * command results are logged. The remaining callbacks only check their arguments.
 */
package com.solroto.push;

import app.lifecycle.PrefsProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import app.push.PushEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util2.AppUtils;

public final class GetuiIntentService extends GTIntentService {

    @Override
    public void onNotificationMessageClicked(final Context context,
                                             final GTNotificationMessage msg) {
        AppUtils.checkNotNullParam(context, "context");
        AppUtils.checkNotNullParam(msg, "msg");
        // 通知栏消息被点击
        final Function2<Context, Object, Unit> handler = PushEventHandler.onNotificationClick;
        if (handler != null) handler.invoke(context, msg);
    }

    @Override
    public void onNotificationMessageArrived(
            final Context context,
            final GTNotificationMessage msg) {
        AppUtils.checkNotNullParam(context, "context");
        AppUtils.checkNotNullParam(msg, "msg");
        // 通知栏消息到达时
    }

    @Override
    public void onReceiveCommandResult(final Context context,
                                       final GTCmdMessage cmdMessage) {
        AppUtils.checkNotNullParam(context, "context");
        AppUtils.checkNotNullParam(cmdMessage, "cmdMessage");
        // 接收云推送返回结果
        Log.d(TAG,
              AppUtils.formatMessage("onReceiveCommandResult -> ",
                                     cmdMessage));
    }

    @Override
    public void onReceiveMessageData(
            final Context context,
            final GTTransmitMessage msg) {
        AppUtils.checkNotNullParam(context, "context");
        AppUtils.checkNotNullParam(msg, "msg");
        // 接收云推送消息
    }

    @Override
    public void onReceiveClientId(final Context context,
                                  final String clientid) {
        AppUtils.checkNotNullParam(context, "context");
        AppUtils.checkNotNullParam(clientid, "clientid");
        Log.e(
                TAG,
                AppUtils.formatMessage("onReceiveClientId -> clientid = ", clientid)
        );
        // The id is saved under getui_cid in the preferences named global and replaces any earlier
        // id. apply writes it in the background rather than blocking this callback.
        final SharedPreferences sp =
                PrefsProvider.getPreferences(context, "global");
        final SharedPreferences.Editor editor = sp.edit();
        editor.putString("getui_cid", clientid);
        editor.apply();
    }

    @Override
    public void onReceiveOnlineState(
            final Context context,
            final boolean online) {
        AppUtils.checkNotNullParam(context, "context");
        // getui sdk状态连接的变化
    }

    @Override
    public void onReceiveServicePid(final Context context, final int pid) {
        AppUtils.checkNotNullParam(context, "context");
        // 接收服务进程 pid
    }
}
