/*
 * Stand-in for the SSTP VPN server that SSTPVPNService connects to (sstp.vpn-server.example:443 in the code; the
 * settings xvpn.sstp.host and xvpn.sstp.port point it here), which cannot be had: a TLS listener on 127.0.0.1 with
 * a self-signed certificate for localhost / 127.0.0.1, made by the JDK's keytool. It reads the SSTP HTTP request
 * (SSTP_DUPLEX_POST ... up to the blank line), answers it with 200 as an SSTP server does, and keeps the
 * connection until the client closes it. The key store is also the trust store a device that trusts this server
 * would have (password "standin").
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class SstpServer {
    public static final String PASSWORD = "standin";

    private final SSLServerSocket listener;
    private final File keyStore;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private SstpServer(int port) throws Exception {
        keyStore = File.createTempFile("sstp", ".p12");
        keyStore.delete();
        keyStore.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "sstp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        listener = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "standin-sstp");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port). */
    public static SstpServer start(int port) throws Exception {
        SstpServer server = new SstpServer(port);
        System.out.println("[standin] SSTP server on 127.0.0.1:" + server.port());
        return server;
    }

    public int port() { return listener.getLocalPort(); }

    /** The key store holding the server's certificate (PKCS12, password PASSWORD). */
    public String keyStore() { return keyStore.getPath(); }

    /** The request lines received, in order. */
    public List<String> requests() { return new ArrayList<>(requests); }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                Thread t = new Thread(() -> serve(client), "standin-sstp-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                if (head.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n")) break;
            }
            String request = head.toString(StandardCharsets.US_ASCII);
            if (!request.startsWith("SSTP_DUPLEX_POST ")) return;
            requests.add(request.substring(0, request.indexOf("\r\n")));
            System.out.println("[standin] " + request.substring(0, request.indexOf("\r\n")) + " -> 200");
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 200\r\nContent-Length: 18446744073709551615\r\nServer: standin-sstp\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.flush();
            while (in.read() != -1) {
                // the SSTP packets that follow are not answered; the connection lasts until the client closes it
            }
        } catch (IOException e) {
            System.out.println("[standin] SSTP connection: " + e);
        }
    }

    public void stop() throws IOException {
        listener.close();
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        Thread.currentThread().join();
    }
}
