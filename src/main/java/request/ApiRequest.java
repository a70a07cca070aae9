package request;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/**
 * A request that HttpPostTask posts: its address, headers and body, and how its answer is read.
 * The callback hears of the start and of the result, or of a failure (a result of -1 and null).
 */
public abstract class ApiRequest {

    public Callback callback;

    public abstract String getUrl();

    public abstract Object parseResponse(String response);

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public JSONObject getParams() {
        return new JSONObject();
    }

    public String buildBody() {
        return getParams().toString();
    }

    public byte[] getBody() {
        String body = buildBody();
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    public boolean shouldEncrypt() {
        return false;
    }

    public void deliver(int callbackId, Object result) {
        if (callback != null) {
            callback.onResult(callbackId, result);
        }
    }

    public void fail() {
        if (callback != null) {
            callback.onResult(-1, null);
        }
    }

    /** The answer's stream, unzipped when the server sent it gzip-encoded. */
    public static InputStream getInputStream(HttpURLConnection conn) throws IOException {
        InputStream in = conn.getInputStream();
        return "gzip".equalsIgnoreCase(conn.getContentEncoding()) ? new GZIPInputStream(in) : in;
    }
}
