/*
 * Turns a Retrofit response body into an object by running the whole body text through a Gson
 * TypeAdapter.
 */
package app.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import kotlin.text.Charsets;

import retrofit2.Converter;

import okhttp3.ResponseBody;

import app.util2.AppUtils;

public final class GsonResponseBodyConverter<T> implements Converter {

    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter, boolean z) {
        AppUtils.checkNotNullParam(gson, "gson");
        this.adapter = typeAdapter;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        AppUtils.checkNotNullParam(responseBody, "value");
        // bytes() reads the full body into memory and closes it. The text is decoded as UTF-8
        // whatever charset the response declares.
        byte[] bArrBytes = responseBody.bytes();
        return this.adapter.fromJson(new String(bArrBytes, Charsets.UTF_8));
    }
}
