// Stand-in for the app's report and update server at api.example (crash_report2.php, user_analytics2.php,
// the update record): a small HTTPS server on this machine. The test run points api.example at 127.0.0.1
// (jdk.net.hosts.file) and trusts its certificate (javax.net.ssl.trustStore); both are made by tools/test-host.sh.
package apiexample;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer implements AutoCloseable {
    /** One request as received: method, path with query (as sent: the app does not encode its query), body. */
    public static final class Received {
        public final String method, target, body;
        Received(String method, String target, String body) { this.method = method; this.target = target; this.body = body; }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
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

    /** The body served for a path from now on (default: {"success":true}). */
    public ApiServer answer(String path, String body) { answers.put(path, body); return this; }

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
        received.add(new Received(line.substring(0, line.indexOf(' ')), target,
                new String(in.readNBytes(length), StandardCharsets.UTF_8)));
        byte[] body = answers.getOrDefault(target.split("\\?")[0], "{\"success\":true}").getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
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
