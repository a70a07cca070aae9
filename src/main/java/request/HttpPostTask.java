/*
 * Sends one ApiRequest as a blocking HTTP POST when the task runs. The request supplies the URL,
 * headers and body, and it parses the response text, which is then handed to deliver along with
 * callbackId. A non-200 status or a failure inside the connection block calls request.fail
 * instead, except a connect timeout, which only calls onFinish. When a callback is set, onStart
 * runs before the URL is built, and an opened connection is disconnected on every path.
 */
package request;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Set;

import app.executor.DelayedTask;

import org.apache.http.conn.ConnectTimeoutException;

public final class HttpPostTask extends DelayedTask
{
    public final ApiRequest request;
    /**
     * Passed unchanged to request.deliver with the parsed response.
     */
    public final int callbackId;

    public HttpPostTask(ApiRequest request, int callbackId)
    {
        this.request = request;
        this.callbackId = callbackId;
    }

    @Override
    public final void doWork()
    {
        try
        {
            if (request.callback != null)
            {
                request.callback.onStart();
            }
            // A failure here comes before the inner try, so it reaches the outer catches and only
            // calls onFinish.
            String url = request.getUrl();

            HttpURLConnection conn = null;
            try
            {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setUseCaches(false);

                Map<String, String> headers = request.getHeaders();

                // A null header map throws here and ends in request.fail through the generic
                // Exception catch.
                if (headers.size() > 0)
                {
                    Set<String> keys = headers.keySet();
                    for (String key : keys)
                    {
                        conn.addRequestProperty(key, headers.get(key));
                    }
                }

                // Timeouts are in milliseconds: 20 seconds to connect and 60 seconds to read.
                conn.setConnectTimeout(20 * 1000);
                conn.setReadTimeout(60 * 1000);

                conn.connect(); // 此方法为阻塞方法

                //上传json数据
                byte[] body = request.getBody();

                // A null body sends the POST with no payload written.
                if (body != null)
                {
                    OutputStream out = conn.getOutputStream();
                    out.write(body);
                    out.flush();
                    out.close();
                }

                int response = conn.getResponseCode();

                // Only exactly 200 counts as success; 201 or 204 also go to fail.
                if (response != 200)
                {
                    request.fail();
                }
                else
                {
                    InputStream in = ApiRequest.getInputStream(conn);
                    StringBuilder sb = new StringBuilder();
                    InputStreamReader isr = new InputStreamReader(in);
                    BufferedReader bf = new BufferedReader(isr);
                    String line;

                    // readLine drops line terminators, so a body of two lines a and b becomes ab.
                    while ((line = bf.readLine()) != null)
                    {
                        sb.append(line);
                    }

                    bf.close();
                    isr.close();
                    if (in != null)
                    {
                        in.close();
                    }

                    Object retObj;
                    // Both branches parse and deliver the same way, so the shouldEncrypt result
                    // does not change the outcome here.
                    if (request.shouldEncrypt())
                    {
                        conn.getHeaderFields();
                        retObj = request.parseResponse(sb.toString());
                        request.deliver(callbackId, retObj);
                    }
                    else
                    {
                        conn.getHeaderFields();
                        retObj = request.parseResponse(sb.toString());
                        request.deliver(callbackId, retObj);
                    }
                }
            }
            catch (UnknownHostException e)
            {
                request.fail();
            }
            catch (ConnectException e)
            {
                request.fail();
            }
            catch (SocketTimeoutException e)
            {
                request.fail();
            }
            catch (ConnectTimeoutException e)
            {
                // a connect timeout only notifies the callback
                if (request.callback != null)
                {
                    request.callback.onFinish();
                }
            }
            catch (OutOfMemoryError e)
            {
                // Each of these error handlers requests garbage collection and then reports
                // failure; the specific ones come before catch Error so they match first.
                System.gc();
                request.fail();
            }
            catch (StackOverflowError e)
            {
                System.gc();
                request.fail();
            }
            catch (Error e)
            {
                System.gc();
                request.fail();
            }
            catch (Exception e)
            {
                request.fail();
            }
            finally
            {
                // Runs on success and on every handled failure, releasing the connection.
                if (conn != null)
                {
                    conn.disconnect();
                }
            }
        }
        catch (OutOfMemoryError e)
        {
            System.gc();
            if (request.callback != null)
            {
                request.callback.onFinish();
            }
        }
        catch (StackOverflowError e)
        {
            System.gc();
            if (request.callback != null)
            {
                request.callback.onFinish();
            }
        }
        catch (Exception e)
        {
            if (request.callback != null)
            {
                request.callback.onFinish();
            }
        }
    }
}
