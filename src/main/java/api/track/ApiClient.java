package api.track;

import android.annotation.SuppressLint;
import android.content.Context;

import app.util2.AppUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import app.convert.GsonConverterFactory;

import internal.LazyFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;

import schedulers.SchedulerProvider;

import lazy.LazyDelegate;
import lazy.SynchronizedLazy;

import logging.LoggingInterceptor;

import retrofit.BuiltInConverters;
import retrofit.CallAdapter;
import retrofit.DefaultMethodAdapterFactory;
import retrofit.DefaultMethodConverterFactory;
import retrofit.ExecutorCallAdapterFactory;
import retrofit.Platform;
import retrofit.Retrofit;
import retrofit.ServiceInvocationHandler;

import adapter.ExecutorAdapterFactory;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

@SuppressLint("StaticFieldLeak")
public final class ApiClient {

    public static final ApiClient INSTANCE = new ApiClient();

    static {
        MediaType.Companion.get("application/json; charset=UTF-8");
    }

    public static final LazyDelegate mmkvLazy = LazyFactory.createSynchronizedLazy(MmkvProvider.INSTANCE);

    public static String appVersion;

    public static Context appContext;

    public static boolean isRegisteredDefault(ApiClient apiClient, boolean z, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        return apiClient.getStorage().decodeBool(apiClient.buildRegistrationKey(z), false);
    }

    public static boolean loggingEnabled;

    public static String pathPrefix = "";

    public static final OkHttpClient httpClient;

    public static String cachedBaseUrl;

    public static int maxRetries = 1;

    public static String registrationKey;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);
        builder.addInterceptor(HeaderInterceptor.INSTANCE);
        builder.addInterceptor(ResponseDecryptInterceptor.instance);
        if (loggingEnabled) {
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor(HttpLogger.INSTANCE);
            loggingInterceptor.level = 4;
            builder.addInterceptor(loggingInterceptor);
        }
        httpClient = builder.build();
    }

    public final MMKV getStorage() {
        return (MMKV) ((SynchronizedLazy) mmkvLazy).getValue();
    }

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
        Platform platform = Platform.PLATFORM;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Scheduler scheduler = SchedulerProvider.scheduler;
        Objects.requireNonNull(scheduler, "scheduler == null");
        callAdapterFactories.add(new ExecutorAdapterFactory(scheduler, false));
        Gson gson = new Gson();
        boolean enabled = loggingEnabled;
        converterFactories.add(new GsonConverterFactory(gson, enabled));
        OkHttpClient client = httpClient;
        Objects.requireNonNull(client, "client == null");
        HttpUrl url = HttpUrl.get(str);
        Objects.requireNonNull(url, "baseUrl == null");
        List<String> pathSegments = url.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        Executor executor = platform.defaultCallbackExecutor();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(executor);
        allCallAdapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{DefaultMethodAdapterFactory.INSTANCE, executorFactory})
                : Collections.singletonList(executorFactory));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(DefaultMethodConverterFactory.INSTANCE) : Collections.emptyList());
        Retrofit retrofit = new Retrofit(client, url, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), executor, false);
        if (!cls.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(cls);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != cls) {
                    builder.append(" which is an interface of ");
                    builder.append(cls.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        if (retrofit.validateEagerly) {
            Platform currentPlatform = Platform.PLATFORM;
            for (Method method : cls.getDeclaredMethods()) {
                if (!(currentPlatform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ServiceInvocationHandler(retrofit, cls));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
