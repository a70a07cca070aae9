/*
 * Turns a value into a JSON request body. The type adapter writes the value into a string through
 * a writer made by the given Gson, and that string becomes a UTF-8 JSON body.
 */
package app.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Writes a request body as JSON, leniently when the factory says so.
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final boolean lenient;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean lenient) {
        this.gson = gson;
        this.adapter = adapter;
        this.lenient = lenient;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter writer = gson.newJsonWriter(out);
        // Set after the Gson writer is made and before the adapter writes, this flag decides
        // whether lenient JSON, such as NaN values, is accepted.
        writer.setLenient(lenient);
        adapter.write(writer, value);
        writer.close();
        return RequestBody.create(out.toString(), JSON);
    }
}
