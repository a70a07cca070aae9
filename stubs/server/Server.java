// Stand-in for the app's servers (config by code, device registration, event tracking):
// one small local HTTP server. It serves each config from config/CODE.json, stores what it
// receives under data/ (one JSON document a line) and lists it back. Its answers are
// encrypted as the app's ResponseDecryptInterceptor reads them: Base64 of AES/CBC/PKCS5.
//
//   java stubs/server/Server.java [port]      (default 8080)
//   GET  /config/by_code/{code}     the config of that code
//   POST /client/device             registers a device, answers its id
//   PUT  /client/device             stores an update of the device (header device-id)
//   POST /track/event/batch         stores tracked events
//   PUT  /track/app/batch           stores app list reports
//   GET  /list/{devices|updates|events|apps} what was stored, as a JSON array (not encrypted)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Server {

    private static final Path HOME = Path.of(System.getProperty("server.home", "stubs/server"));
    private static final byte[] KEY = "WfxSbBvqxpHlMMoq".getBytes(StandardCharsets.UTF_8);

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Files.createDirectories(HOME.resolve("data"));
        AtomicInteger devices = new AtomicInteger(lines("devices").size());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config/by_code/", ex -> {
            String code = ex.getRequestURI().getPath().substring("/config/by_code/".length());
            Path file = HOME.resolve("config").resolve(code + ".json");
            if (code.contains("/") || !Files.exists(file)) {
                answer(ex, 404, "{\"message\":\"no config " + code + "\"}", true);
            } else {
                answer(ex, 200, "{\"data\":" + Files.readString(file) + "}", true);
            }
        });
        server.createContext("/client/device", ex -> {
            if ("PUT".equals(ex.getRequestMethod())) {
                String update = body(ex);
                String device = "{\"deviceId\":\"" + ex.getRequestHeaders().getFirst("device-id") + "\"";
                store("updates", update.length() > 2 ? device + "," + update.substring(1) : device + "}");
                answer(ex, 200, "{\"data\":{\"count\":1}}", true);
                return;
            }
            store("devices", body(ex));
            answer(ex, 200, "{\"data\":{\"deviceId\":\"device-" + devices.incrementAndGet() + "\"}}", true);
        });
        server.createContext("/track/event/batch", ex -> answer(ex, 200, "{\"data\":{\"count\":" + storeArray("events", body(ex)) + "}}", true));
        server.createContext("/track/app/batch", ex -> answer(ex, 200, "{\"data\":{\"count\":" + storeArray("apps", body(ex)) + "}}", true));
        server.createContext("/list/", ex -> {
            String what = ex.getRequestURI().getPath().substring("/list/".length());
            answer(ex, 200, "[" + String.join(",", lines(what.replaceAll("[^a-z]", ""))) + "]", false);
        });
        server.start();
        System.out.println("server on http://127.0.0.1:" + port + "/ (data in " + HOME.resolve("data") + ")");
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
    }

    private static synchronized void store(String what, String json) throws IOException {
        Files.writeString(HOME.resolve("data").resolve(what + ".jsonl"), json.replace('\n', ' ') + "\n",
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** Stores each element of a JSON array body on its own line; answers how many. */
    private static int storeArray(String what, String json) throws IOException {
        String inner = json.startsWith("[") ? json.substring(1, json.length() - 1).trim() : json;
        int count = 0;
        int depth = 0;
        int start = 0;
        boolean quoted = false;
        for (int i = 0; i < inner.length(); i++) {
            char c = inner.charAt(i);
            if (c == '"' && (i == 0 || inner.charAt(i - 1) != '\\')) {
                quoted = !quoted;
            } else if (!quoted && (c == '{' || c == '[')) {
                depth++;
            } else if (!quoted && (c == '}' || c == ']')) {
                depth--;
            } else if (!quoted && depth == 0 && c == ',') {
                store(what, inner.substring(start, i).trim());
                count++;
                start = i + 1;
            }
        }
        if (!inner.substring(start).isBlank()) {
            store(what, inner.substring(start).trim());
            count++;
        }
        return count;
    }

    private static List<String> lines(String what) throws IOException {
        Path file = HOME.resolve("data").resolve(what + ".jsonl");
        return Files.exists(file) ? Files.readAllLines(file) : List.of();
    }

    private static void answer(HttpExchange ex, int status, String json, boolean encrypted) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        if (encrypted) {
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(KEY));
                bytes = Base64.getEncoder().encode(cipher.doFinal(bytes));
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        ex.getResponseHeaders().set("Content-Type", encrypted ? "text/plain" : "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
