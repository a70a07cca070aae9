package startup;

import android.app.Application;
import android.content.Intent;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;

import bridge.CallResult;
import bridge.MethodCall;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The cleaner's receiver on the message bus: a "clean_action" call opens the cleaner screen that
 * its key names. Other calls and keys with no screen here are left to the other receivers.
 */
public final class ContextHandler implements Function2<MethodCall, Function1<CallResult, Unit>, Unit> {
    public final Application application;

    public ContextHandler(Application application) {
        this.application = application;
    }

    @Override
    public Unit invoke(MethodCall call, Function1<CallResult, Unit> result) {
        if (!"clean_action".equals(call.method) || !(call.arguments instanceof String)) {
            return Unit.INSTANCE;
        }
        Class<?> screen;
        switch ((String) call.arguments) {
            case "trash_clean":
            case "deep_clean":
                screen = NowCleanActivity.class;
                break;
            case "kill_virus":
                screen = VirusKillActivity.class;
                break;
            case "speed_up":
                screen = PhoneCleanActivity.class;
                break;
            case "cool_down":
                screen = PhoneCoolingActivity.class;
                break;
            case "power_save":
                screen = PhoneSuperPowerActivity.class;
                break;
            case "wifi_speed":
                screen = NetWorkActivity.class;
                break;
            case "wechat_clean":
                screen = WechatCleanHomeActivity.class;
                break;
            default:
                return Unit.INSTANCE;
        }
        // Started from the Application, so the screen needs a task of its own.
        application.startActivity(new Intent(application, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
