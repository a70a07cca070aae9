/*
 * Describes a gzip-compressed JSON POST that HttpPostTask can send. getUrl picks the endpoint,
 * buildBody encodes the params and device info and signs them, getBody compresses that text, and
 * getHeaders announces the compression. The response is only trimmed before delivery, and
 * shouldEncrypt returns false.
 */
package request;

import api.track.HttpLogger;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import app.push.PushManager2;

import model.TrafficFrequency;

import encoding.StringEncoder;

import app.util2.AppUtils;

import app.ads3.SignUtil;

import config2.ConfigManager;
import config2.SdkConfig2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigRequest extends ApiRequest
{
    public Context context;
    public String appId;
    public JSONObject params;
    public JSONObject deviceInfo;

    public ConfigRequest(Context context, String appId, JSONObject params, JSONObject deviceInfo)
    {
        this.context = context;
        this.appId = appId;
        this.params = params;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Object parseResponse(String response)
    {
        return response.trim();
    }

    @Override
    public final String getUrl()
    {
        // A per-appId entry in the loaded config overrides every other URL choice made below.
        TrafficFrequency config = ConfigManager.getInstance(context).getConfig().frequencies.get(appId);
        AppUtils.getInstance();
        SdkConfig2 sdkConfig2 = ConfigManager.loadConfig(PushManager2.getInstance().context);
        String url;

        // Without a loaded SdkConfig2 the fixed endpoints are used, and the area check chooses
        // between the two.
        if (sdkConfig2 == null)
        {
            if (PushManager2.getInstance().isSpecialArea())
            {
                url = "https://cn-pitk.tracking.example/v1/ptk";
            }
            else
            {
                url = "https://pitk.tracking.example/v1/ptk";
            }
        }
        else
        {
            url = AppUtils.selectUrl(sdkConfig2.playlistTokenAddress, "https://pitk.tracking.example/v1/ptk",
                    sdkConfig2.cnPlaylistTokenAddress, "https://cn-pitk.tracking.example/v1/ptk");
        }

        // The fallback url is computed even when config is present, but it is returned only when
        // config is null; otherwise the area flag selects cnUrl or url from config.
        return (config != null) ? (PushManager2.getInstance().isSpecialArea() ? config.cnUrl : config.url) : url;
    }

    @Override
    public final byte[] getBody()
    {
        byte[] result = null;
        String body = buildBody();
        // A null or empty body yields null, which makes HttpPostTask skip writing any output.
        if (body != null && body.length() != 0)
        {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try
            {
                GZIPOutputStream ds = new GZIPOutputStream(os);
                ds.write(body.getBytes("utf-8"));
                // Closing finishes the gzip stream, so toByteArray must come after it to get
                // complete data.
                ds.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            result = os.toByteArray();
        }
        return result;
    }

    @Override
    public final Map<String, String> getHeaders()
    {
        // These headers describe the compressed JSON that getBody produces.
        return HttpLogger.pairsToMap("Content-Encoding", "gzip", "Content-Type", "application/json;charset=utf-8");
    }

    @Override
    public final JSONObject getParams()
    {
        return params == null ? super.getParams() : params;
    }

    @Override
    public final String buildBody()
    {
        JSONObject result = new JSONObject();
        // Uses the same null fallback as getParams.
        String encodeCm = StringEncoder.encode((params == null ? super.getParams() : params).toString());
        JSONArray dt = new JSONArray();
        // deviceInfo is sent as a one-element array.
        dt.put(deviceInfo);
        String encodeDt = StringEncoder.encode(dt.toString());
        String version = "1.0";
        // The signed text joins d_version, dt and cm in that order, using the already-encoded
        // values that are also stored in the object below.
        String sign = SignUtil.sign("d_version=" + version + "&dt=" + encodeDt + "&cm=" + encodeCm);

        try
        {
            result.put("cm", encodeCm);
            result.put("dt", encodeDt);
            result.put("d_version", version);
            result.put("d_sign", sign);
            result.put("pl_c", "2");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result.toString();
    }

    @Override
    public final boolean shouldEncrypt()
    {
        return false;
    }
}
