/*
 * Sets up the app's HTTP access. A static block builds one shared OkHttpClient with 10-second
 * timeouts and three interceptors. create() then makes a Retrofit service on that client for any
 * base URL, with Gson bodies and RxJava calls on the io scheduler. Static setters hold the
 * context, debug flag and other settings, and setContext must run before anything reaches
 * getContext. Registration flags live in the MMKV store that MmkvProvider opens lazily.
 */
package api.track;

import android.annotation.SuppressLint;
import android.content.Context;

import app.util2.AppUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import app.convert.GsonConverterFactory;


import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

@SuppressLint("StaticFieldLeak")
public final class ApiClient {

    public static final ApiClient INSTANCE = new ApiClient();

    static {
        MediaType.Companion.get("application/json; charset=UTF-8");
    }

    public static final Lazy mmkvLazy = LazyKt.lazy(MmkvProvider.INSTANCE);

    public static String appVersion;

    public static Context appContext;

    /**
     * Default-argument bridge: when bit 0 of i is set, the caller left out z, so z becomes false.
     * The stored flag reads as false when its key is absent.
     */
    public static boolean isRegisteredDefault(ApiClient apiClient, boolean z, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        return apiClient.getStorage().decodeBool(apiClient.buildRegistrationKey(z), false);
    }

    /**
     * Still false when the static block below runs, and read again by each create(). Change it
     * only through setDebug so that the shared interceptor's level follows.
     */
    public static boolean loggingEnabled;

    public static String pathPrefix = "";

    public static final OkHttpClient httpClient;

    public static String cachedBaseUrl;

    public static int maxRetries = 1;
    public static String antiCode = "";

    public static void setDebug(boolean debug) {
        loggingEnabled = debug;
        loggingInterceptor.level(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static void setBuildRegistrationKey(String key) {
        registrationKey = key;
    }

    public static void setCachedBaseUrl(String url) {
        cachedBaseUrl = serverUrl(url);
    }

    /** The server base URL: the ygxj.server setting when it is given (a local server), else url. */
    public static String serverUrl(String url) {
        return System.getProperty("ygxj.server", url);
    }

    public static String registrationKey;

    /**
     * This is declared above the static block that uses it, so the textual order of static
     * initialization builds it first.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(HttpLogger.INSTANCE);

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);
        builder.addInterceptor(HeaderInterceptor.INSTANCE);
        builder.addInterceptor(ResponseDecryptInterceptor.INSTANCE);
        loggingInterceptor.level(loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // As the last application interceptor, it logs each request after the two interceptors
        // above have run and each response before they handle it.
        builder.addInterceptor(loggingInterceptor);
        httpClient = builder.build();
    }

    public static MMKV getStorage() {
        return (MMKV) mmkvLazy.getValue();
    }

    /**
     * For version name 1.2.0 and z true, the key is registered_1.2.0_true, so stored flags do not
     * carry over to another installed version. A failed package lookup is rethrown unchecked.
     */
    public final String buildRegistrationKey(boolean z) {
        try {
            StringBuilder concat = HttpLogger.concat("registered_", getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName);
            concat.append("_");
            concat.append(z);
            return concat.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Context getContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        AppUtils.throwLateInit("context");
        throw null;
    }

    // Builds the Retrofit instance for the given base URL and returns a proxy for the service interface.
    public static final <T> T create(String str, Class<T> cls) {
        // Each call builds a new Retrofit on the shared client. loggingEnabled is read now, so a
        // later setDebug does not reach converters that were already made.
        return new Retrofit.Builder()
                .baseUrl(str)
                .client(httpClient)
                .addConverterFactory(new GsonConverterFactory(new Gson(), loggingEnabled))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(cls);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The call site infers T as RuntimeException, so the cast does nothing at run time and the
        // original exception escapes unchanged.
        throw (T) thrown;
    }
}
