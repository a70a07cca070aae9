/*
 * Gathers device-environment check results on a background thread and publishes them as one
 * compact string. startSdkInit queues refreshAntiCode on a single-thread executor. refreshAntiCode
 * has collectEnvironment append one code per check, in a fixed order, with 0 meaning nothing
 * found. It then stores the reduced codes in ApiClient storage and ApiClient.antiCode, sets
 * initialized and calls sdkState. Because the executor has one thread, repeated calls run one
 * after another and never overlap.
 */
package app.guard;

import internal.util.CommonUtils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import api.track.ApiClient;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.device.EmulatorChecker;
import app.device.MockLocationChecker;
import app.device.RootChecker;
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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AntiSdkHelper {

    /**
     * One worker thread keeps refresh runs serialized, so later results always overwrite earlier
     * ones in call order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "\u200bcom.solroto.anti.AntiSdk"));

    /**
     * Optional callback run on the executor thread after each refresh, once the stored code and
     * initialized are already updated.
     */
    public static Function0<Unit> sdkState;

    public static boolean initialized = false;

    public static void startSdkInit(Context context) {
        // 任务交由单线程执行器运行
        executor.execute(() -> refreshAntiCode(context));
    }

    /**
     * Runs the checks and stores the anti code in BaseApplication.checkDevice's format: each
     * non-zero code minus 1000, joined with "/".
     */
    public static void refreshAntiCode(Context context) {
        List<Integer> codes = new ArrayList<>();
        try {
            // If a check throws, the codes gathered before it are still reported, and later checks
            // are skipped.
            collectEnvironment(context, codes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        List<Integer> found = new ArrayList<>();
        for (int code : codes) {
            // Only positive codes are kept. For example, results 0, 1004, 0, 1007 reduce to 4 and
            // 7, and the joined string becomes "4/7".
            if (code > 0) {
                found.add(code - 1000);
            }
        }
        // A limit of -1 means no truncation, and IntStringMapper turns each number into its
        // decimal string.
        String antiCode = CollectionsKt.joinToString(found, "/", "", "", -1, "...", IntStringMapper.INSTANCE);
        ApiClient.getStorage().encode("anti_code", antiCode);
        ApiClient.antiCode = antiCode;
        initialized = true;
        if (sdkState != null) {
            sdkState.invoke();
        }
    }


    /**
     * 依次写入各项环境检测的结果码，0 表示未发现异常。
     */
    public static void collectEnvironment(Context context, List<Integer> securityUtil) {
        securityUtil.add(EmulatorChecker.check(context));

        securityUtil.add(MockLocationChecker.detectMockLocation(context));

        securityUtil.add(RootChecker.Detector.check(context));

        // 摄像头检测
        int code;
        // A device that reports no camera of any kind gets 1004.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            code = 0;
        } else {
            code = 1004;
        }

        securityUtil.add(code);

        securityUtil.add((CommonUtils.getSimStatusCode(context)));

        securityUtil.add(PrefsProvider.checkAdb());

        // A non-empty http.proxyHost system property gives 1007.
        if (TextUtils.isEmpty(System.getProperty("http.proxyHost"))) {
            code = 0;
        } else {
            code = 1007;
        }

        securityUtil.add(code);

        // Any failure from the native loader counts as nothing found, so a missing library does
        // not stop the later checks.
        try {
            if (AntiLoader.getXposedStat() > 0) {
                code = 1008;
            }else{
                code = 0;
            }
        } catch (Throwable ignored) {
            code = 0;
        }

        securityUtil.add(code);

        try {
            if (AntiLoader.getFridaStat() > 0) {
                code = 1017;
            }else{
                code = 0;
            }
        } catch (Throwable ignored) {
            code = 0;
        }

        securityUtil.add(code);

        code = 0;

        // The user part of an Android UID is uid / 100000, so a non-zero value means a secondary
        // user or profile. A readable parent of the data directory also gives 1009.
        if (Process.myUid()/100000 != 0
                || new File(context.getApplicationInfo().dataDir + File.separator+"..").canRead()) {
            code = 1009;
        }

        securityUtil.add(code);

        code = 0;

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            if (keyStore != null) {

                // Loading with null arguments reads the system and user CA certificates.
                keyStore.load(null, null);
                Enumeration<String> aliases = keyStore.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    String issuer = ((X509Certificate) keyStore.getCertificate(alias))
                            .getIssuerDN().getName().toLowerCase();
                    // A match on either substring in any certificate issuer gives 1010, and the
                    // scan stops at the first hit.
                    if (issuer.contains("fiddler") || issuer.contains("charles")) {
                        code = 1010;
                        break;
                    }
                }

            }
        } catch (IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        }

        securityUtil.add(code);

        securityUtil.add(WeChatChecker.getWeChatStatus(context));
    }
}
