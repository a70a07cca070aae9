package app.guard;

import internal.util.CommonUtils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import androidx.camera.core.impl.OooOO0O_2;
import androidx.camera.core.o00Ooo_2;
import androidx.constraintlayout.core.state.OooO00o_2;

import app.device.DeviceStateChecker;
import app.device.EnvironmentChecker;
import app.device.MockLocationChecker;
import app.device.WeChatChecker;
import app.lifecycle.PrefsProvider;

import com.solroto.anti.AntiLoader;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;

import executors.NamedExecutors;

public class AntiSdkHelper {

    public static final ExecutorService executor = NamedExecutors.newExecutor("\u200bcom.solroto.anti.AntiSdk");

    public static OooO00o_2 sdkState;

    public static boolean initialized = false;

    /**
     * Requires newExecutor to return an ExecutorWrapper; any other executor type fails the cast
     * with ClassCastException.
     */
    public static void startSdkInit(Context context) {
        // 任务交由包装内部的执行器运行
        ((NamedExecutors.ExecutorWrapper) executor).delegate.execute(new OooOO0O_2(context, 5));
    }


    /**
     * 依次写入各项环境检测的结果码，0 表示未发现异常。
     */
    public static void collectEnvironment(Context context, o00Ooo_2 securityUtil) {
        // Each check makes exactly one call, passing 0 when nothing is found.
        securityUtil.OooO00o(DeviceStateChecker.checkDeviceState(context));

        securityUtil.OooO00o(MockLocationChecker.detectMockLocation(context));

        securityUtil.OooO00o(EnvironmentChecker.Holder.INSTANCE.checkEnvironment(context));

        // 摄像头检测
        int code;
        // 1004 only when the device reports no camera of any kind.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            code = 0;
        } else {
            code = 1004;
        }

        securityUtil.OooO00o(code);

        securityUtil.OooO00o((CommonUtils.getSimStatusCode(context)));

        securityUtil.OooO00o(PrefsProvider.getStatusCode());

        // A null or empty http.proxyHost counts as no proxy.
        if (TextUtils.isEmpty(System.getProperty("http.proxyHost"))) {
            code = 0;
        } else {
            code = 1007;
        }

        securityUtil.OooO00o(code);

        // Any Throwable from AntiLoader, Errors included, is reported as 0 rather than aborting
        // the remaining checks.
        try {
            if (AntiLoader.getXposedStat() > 0) {
                code = 1008;
            }else{
                code = 0;
            }
        } catch (Throwable ignored) {
            code = 0;
        }

        securityUtil.OooO00o(code);

        try {
            if (AntiLoader.getFridaStat() > 0) {
                code = 1017;
            }else{
                code = 0;
            }
        } catch (Throwable ignored) {
            code = 0;
        }

        securityUtil.OooO00o(code);

        code = 0;

        // Each Android user owns a 100000-wide UID range, so a non-zero quotient means a secondary
        // user, e.g. 1010123 / 100000 = 10.
        if (Process.myUid()/100000 != 0
                || new File(context.getApplicationInfo().dataDir + File.separator+"..").canRead()) {
            code = 1009;
        }

        securityUtil.OooO00o(code);

        // Reset so a 1009 from the previous check does not carry into the certificate result.
        code = 0;

        try {
            // AndroidCAStore lists system and user-installed CA certificates; load(null, null)
            // must run before aliases() is usable.
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            if (keyStore != null) {

                keyStore.load(null, null);
                Enumeration<String> aliases = keyStore.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    String issuer = ((X509Certificate) keyStore.getCertificate(alias))
                            .getIssuerDN().getName().toLowerCase();
                    // Issuer names are lowercased first, so matching is case-insensitive; the
                    // first hit stops the scan.
                    if (issuer.contains("fiddler") || issuer.contains("charles")) {
                        code = 1010;
                        break;
                    }
                }

            }
        } catch (IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        }

        securityUtil.OooO00o(code);

        securityUtil.OooO00o(WeChatChecker.getWeChatStatus(context));
    }
}
