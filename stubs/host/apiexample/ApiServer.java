// Stand-in for the app's report and update server at api.example: a small HTTPS server on this machine that does
// the server's work. crash_report2.php and user_analytics2.php take a report (kept in reports, answered success
// true) when it is a POST with app_name in the query and a JSON object body holding the app's version fields ("0",
// "1") and, for a crash report, the exception text; else they answer success false with a reason. update_info.php
// answers the record stored under its app_name and key, success false when there is none; records are put by
// record() or read from a file (records.properties beside this one). The test run points api.example at 127.0.0.1
// (jdk.net.hosts.file) and trusts its certificate (javax.net.ssl.trustStore); both are made by tools/test-host.sh.
package apiexample;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer implements AutoCloseable {
    /** One request as received: method, path with query (as sent: the app does not encode its query), body. */
    public static final class Received {
        public final String method, target, body;
        Received(String method, String target, String body) { this.method = method; this.target = target; this.body = body; }
    }

    /** Every request, in the order received. */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    /** The reports taken. */
    public final List<Received> reports = new CopyOnWriteArrayList<>();
    private final Map<String, String> records = new ConcurrentHashMap<>();
    private final ServerSocket socket;

    public ApiServer() throws Exception {
        String store = System.getProperty("javax.net.ssl.trustStore");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        socket = ssl.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve, "api.example");
        thread.setDaemon(true);
        thread.start();
    }

    /** Stores the record that update_info.php answers for app_name [app] and [key]. */
    public ApiServer record(String app, String key, String record) {
        records.put(app + "/" + key, record);
        return this;
    }

    /** Stores the records of a properties file, each as app_name/key=record. */
    public ApiServer records(File file) throws IOException {
        Properties read = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) { read.load(in); }
        read.forEach((key, record) -> records.put((String) key, (String) record));
        return this;
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                s.setSoTimeout(10000);
                handle(s.getInputStream(), s.getOutputStream());
            } catch (IOException e) {
                // closed, or a client that went away
            }
        }
    }

    // The request line is taken apart by hand: its target may hold spaces.
    private void handle(InputStream in, OutputStream out) throws IOException {
        String line = readLine(in);
        int length = 0;
        for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
            if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
        }
        String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
        Received request = new Received(line.substring(0, line.indexOf(' ')), target,
                new String(in.readNBytes(length), StandardCharsets.UTF_8));
        received.add(request);
        Map<String, String> query = new HashMap<>();
        int start = target.indexOf('?');
        if (start >= 0) for (String pair : target.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String path = start >= 0 ? target.substring(0, start) : target, status = "200 OK", answer;
        try {
            switch (path) {
                case "/technical/crash_report2.php": answer = report(request, query, "exception"); break;
                case "/technical/user_analytics2.php": answer = report(request, query, null); break;
                case "/technical/update_info.php": answer = update(query); break;
                default: status = "404 Not Found"; answer = failure("no such endpoint");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** Takes a report that names its app and holds the version fields and [field] (when not null). */
    private String report(Received request, Map<String, String> query, String field) throws JSONException {
        if (!request.method.equals("POST")) return failure("a report is a POST");
        if (query.getOrDefault("app_name", "").isEmpty()) return failure("app_name missing");
        JSONObject body;
        try {
            body = new JSONObject(request.body);
        } catch (JSONException e) {
            return failure("the body is not a JSON object");
        }
        if (!body.has("0") || !body.has("1")) return failure("version fields missing");
        if (field != null && !body.has(field)) return failure(field + " missing");
        reports.add(request);
        return new JSONObject().put("success", true).toString();
    }

    private String update(Map<String, String> query) throws JSONException {
        String key = query.get("key"), record = records.get(query.get("app_name") + "/" + key);
        if (key == null || record == null) return failure("no record");
        return new JSONObject().put("success", true).put("data", new JSONObject().put(key, record)).toString();
    }

    private static String failure(String reason) throws JSONException {
        return new JSONObject().put("success", false).put("reason", reason).toString();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("request cut short");
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    @Override public void close() throws IOException { socket.close(); }
}
