/*
 * Tests HttpGetRequest in two ways. One is a real round trip to a local HTTPS server that echoes
 * back the query string it received. The other is a set of direct checks of how appendQuery joins
 * parameters onto a URL. For the round trip, a single TLS context built from a self-signed key
 * pair serves as both the server's certificate and the client's trust source. It is installed as
 * the default socket factory before the request runs.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import http.HttpResponse;

/** A GET with query parameters against an HTTPS server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {

    private static SSLContext localCertificate() throws Exception {
        File store = new File("target/localhost.p12");
        if (!store.exists()) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
            // A non-zero keytool exit fails here instead of at the later load.
            assertEquals(0, keytool.waitFor());
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store feeds the trust manager, so the client accepts the self-signed
        // certificate the server presents.
        trust.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    @Test
    public void getSendsTheQueryAndReturnsStatusAndBody() throws Exception {
        SSLContext tls = localCertificate();
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the URL.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/echo", exchange -> {
            byte[] body = ("got " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            // An unusual 202 shows that the status code is read from the response rather than
            // assumed.
            exchange.sendResponseHeaders(202, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // This is process-wide: every later HttpsURLConnection in the JVM uses this factory too.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("q", "bail");
            // A null value is expected to go out as an empty value, giving n= in the echo.
            params.put("n", null);
            // The URL already has lang=en, so the parameters must be joined after it with &.
            String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/echo?lang=en";
            HttpResponse response = new HttpGetRequest(url, params).execute();
            assertEquals(202, response.code);
            assertEquals("got lang=en&q=bail&n=", response.body);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void queryIsStartedOrJoined() {
        Map<String, String> params = Collections.singletonMap("q", "1");
        HttpGetRequest request = new HttpGetRequest("https://app.example", params);
        // Covers three cases: no query gets ?, an existing query gets &, and a trailing & is not
        // doubled.
        assertEquals("https://app.example/s?q=1", request.appendQuery("https://app.example/s", params));
        assertEquals("https://app.example/s?a=2&q=1", request.appendQuery("https://app.example/s?a=2", params));
        assertEquals("https://app.example/s?a=2&q=1", request.appendQuery("https://app.example/s?a=2&", params));
    }
}
