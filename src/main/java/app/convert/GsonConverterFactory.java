/*
 * Gives Retrofit a Gson-backed converter for each request or response type. It resolves a
 * TypeAdapter for the reflected type and wraps it in a body converter. ApiClient.create supplies
 * loggingEnabled as the flag.
 */
package app.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.util2.AppUtils;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public final boolean lenient;

    public GsonConverterFactory(Gson gson, boolean z) {
        this.gson = gson;
        this.lenient = z;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // Gson caches adapters per type, so repeated lookups for the same type reuse one adapter.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        AppUtils.checkNotNullMessage(adapter, "adapter");
        return new GsonResponseBodyConverter(this.gson, adapter, this.lenient);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        AppUtils.checkNotNullMessage(adapter, "adapter");
        return new GsonRequestBodyConverter(this.gson, adapter, this.lenient);
    }
}
