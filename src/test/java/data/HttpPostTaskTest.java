/*
 * Runs HttpPostTask against a JDK HttpServer on the loopback address and checks what reaches the
 * request's callback. The server reads the posted body and answers with a fixed JSON text. The
 * anonymous ApiRequest points at that server and trims the body in parseResponse. The callback
 * stores the result code and the parsed value in an array that is read once run() returns.
 */
package data;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import request.ApiRequest;
import request.Callback;
import request.HttpPostTask;

/** HttpPostTask posts a request and hands its answer, read whole, to the request's callback. */
@RunWith(RobolectricTestRunner.class)
public class HttpPostTaskTest {

    @Test
    public void anUnencryptedAnswerIsParsedAsSent() throws Exception {
        // Port 0 lets the system pick a free port; getUrl reads the chosen one back through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request body is read in full before the answer is sent.
            ex.getRequestBody().readAllBytes();
            byte[] answer = "{\"ok\":1}".getBytes(StandardCharsets.UTF_8);
            // The length given is the exact byte count of the UTF-8 answer, so the client reads it
            // as a fixed-length body.
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // An array, because the anonymous callback can only capture effectively final locals; slot
        // 0 gets the code and slot 1 the response.
        Object[] result = new Object[2];
        ApiRequest request = new ApiRequest() {
            @Override
            public String getUrl() {
                return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            }

            @Override
            public Object parseResponse(String response) {
                return response.trim();
            }
        };
        request.callback = new Callback() {
            public void onStart() {
            }

            public void onResult(int resultCode, Object response) {
                result[0] = resultCode;
                result[1] = response;
            }

            public void onFinish() {
            }
        };
        try {
            // run() is called on this thread, so the callback has fired by the time it returns;
            // the 7 passed here must come back as resultCode.
            new HttpPostTask(request, 7).run();
        } finally {
            // stop(0) sits in finally, so a task that throws still frees the port straight away.
            server.stop(0);
        }
        assertEquals(7, result[0]);
        assertEquals("{\"ok\":1}", result[1]);
    }
}
