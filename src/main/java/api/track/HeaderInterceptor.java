package api.track;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds to every server request who sends it: the app version, the channel and the device id
 * (once registered).
 */
public final class HeaderInterceptor implements Interceptor {

    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    private HeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("app-version", String.valueOf(ApiClient.appVersion));
        builder.header("channel", String.valueOf(ApiClient.registrationKey));
        String deviceId = ApiClient.appContext == null ? null : ApiClient.getStorage().decodeString("deviceId");
        if (deviceId != null) {
            builder.header("device-id", deviceId);
        }
        return chain.proceed(builder.build());
    }
}
