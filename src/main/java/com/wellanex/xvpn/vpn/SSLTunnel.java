/*
 * Opens a TLS connection over a plain socket by driving an SSLEngine by hand, then sends an SSTP
 * duplex HTTP request through it. connect must run first, because it sets the engine, the socket
 * streams and both packet buffers that establishHttps, send and receive use. receive decrypts from
 * _inboundBuffer and refills it from the socket on underflow, while send encrypts into
 * _outboundBuffer and writes each record out. The class is its own TrustManager, and it passes
 * certificate checks to the platform's default X509 trust manager.
 */
package com.wellanex.xvpn.vpn;

import android.net.VpnService;
import android.util.Log;

import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLTunnel implements X509TrustManager {
    private String TAG = "vApp";
    /**
     * Holds encrypted bytes read from the socket but not yet unwrapped; between calls its
     * position..limit window is the unread part.
     */
    private ByteBuffer _inboundBuffer;
    private SSLEngine _engine;
    /**
     * Receives the output of one wrap at a time and is cleared before each one.
     */
    private ByteBuffer _outboundBuffer;
    private Socket _socket;
    private InputStream _socketInputStream;
    private OutputStream _socketOutputStream;
    private String host;
    private int port;

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(certificates, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(certificates, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    // Certificate checks are delegated to the platform's default trust store.
    private X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // A new default trust manager is built on every check, and factory failures are
            // rethrown as CertificateException.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trust anchors.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used; if there is none, control falls through to
            // the final throw.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }

    void connect(String host, int port, VpnService vpnService) throws Exception {
        this.host = host;
        this.port = port;
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Registering this object as the only trust manager sends server-certificate checks
        // through checkServerTrusted above.
        sslContext.init(null, new TrustManager[]{this}, new SecureRandom());
        // Host and port are given to the engine as peer hints, such as the name used for SNI.
        SSLEngine engine = sslContext.createSSLEngine(host, port);
        this._engine = engine;
        engine.setUseClientMode(true);
        Socket socket = new Socket();
        this._socket = socket;
        // bound (which gives it its descriptor) and protected before it connects, so the tunnel's own traffic goes past the VPN
        socket.bind(null);
        vpnService.protect(socket);
        socket.connect(new InetSocketAddress(host, port));
        this._socketInputStream = socket.getInputStream();
        this._socketOutputStream = this._socket.getOutputStream();
        // Both buffers take the session's maximum TLS packet size; the inbound one starts empty
        // (limit 0), so the first unwrap underflows and triggers a socket read.
        ByteBuffer inboundBuffer = ByteBuffer.allocate(this._engine.getSession().getPacketBufferSize());
        this._inboundBuffer = inboundBuffer;
        inboundBuffer.limit(0);
        this._outboundBuffer = ByteBuffer.allocate(this._engine.getSession().getPacketBufferSize());
        this._engine.beginHandshake();
        // An empty buffer is passed because handshake wraps and unwraps carry no application data.
        ByteBuffer emptyBuffer = ByteBuffer.allocate(0);
        while (true) {
            SSLEngineResult result;
            // The loop drives the handshake by status: it unwraps when the engine needs peer data,
            // wraps when it has records to send and runs delegated tasks.
            switch (this._engine.getHandshakeStatus()) {
                case NEED_UNWRAP:
                    Log.i(this.TAG, "start receive message");
                    result = receive(emptyBuffer);
                    Log.i(this.TAG, "received message");
                    break;
                case NEED_WRAP:
                    result = send(emptyBuffer);
                    break;
                case NEED_TASK:
                    Runnable task;
                    while ((task = this._engine.getDelegatedTask()) != null) {
                        task.run();
                    }
                    // continue skips the result check, since running tasks produces no
                    // SSLEngineResult.
                    continue;
                // Any other status, such as NOT_HANDSHAKING, leaves result null, and connect then
                // returns without an exception.
                default:
                    Log.i(this.TAG, "NotImplementedError:" + this._engine.getHandshakeStatus().name());
                    result = null;
                    break;
            }
            // Only a result that reports FINISHED ends the loop with success; any other result
            // loops back to read the new handshake status.
            if (result == null) {
                Log.i(this.TAG, "Invalid response type");
                return;
            } else if (result.getHandshakeStatus() == SSLEngineResult.HandshakeStatus.FINISHED) {
                Log.i(this.TAG, "handshake success");
                Log.i(this.TAG, "ssl tunnel establish success");
                return;
            }
        }
    }

    /**
     * Free space past the limit; for example capacity 16709 with limit 5000 leaves 11709 bytes for
     * the next socket read.
     */
    int capacityAfterLimit(ByteBuffer byteBuffer) {
        return byteBuffer.capacity() - byteBuffer.limit();
    }

    // Moves the unread bytes to the start of the buffer.
    void slide(ByteBuffer byteBuffer) {
        int remaining = byteBuffer.remaining();
        byte[] array = byteBuffer.array();
        // array() needs a heap buffer; for example, position 10 and limit 30 copy 20 bytes to
        // offset 0.
        System.arraycopy(array, byteBuffer.position(), array, 0, remaining);
        // The result is position 0 and limit 20, so the window still covers the same bytes.
        byteBuffer.position(0);
        byteBuffer.limit(remaining);
    }

    void establishHttps() throws Exception {
        // The request is staged in a buffer of the session's application size, and the same buffer
        // is reused for the reply.
        ByteBuffer buffer = ByteBuffer.allocate(this._engine.getSession().getApplicationBufferSize());
        StringBuilder sb = new StringBuilder();
        // The header lines are joined with CRLF and carry a fresh random correlation ID on each
        // call.
        sb.append(String.join("\r\n", "SSTP_DUPLEX_POST /sra_{BA195980-CD49-458b-9E23-C84EE0ADCD75}/ HTTP/1.1", "Content-Length: 18446744073709551615", "Host: " + this.host, "SSTPCORRELATIONID: " + UUID.randomUUID().toString()));
        // Adds the final header's CRLF and the empty line that ends the HTTP header block.
        sb.append("\r\n\r\n");
        buffer.put(sb.toString().getBytes(StandardCharsets.US_ASCII));
        // flip sets the limit to the bytes written and the position to 0, so send wraps exactly
        // the request.
        buffer.flip();
        try {
            send(buffer);
        } catch (Exception e) {
            Log.i(this.TAG, "message send failure: " + e);
            // The exception is rethrown after logging, so the caller in the service sees the
            // failure.
            throw e;
        }
        // An empty window (position 0, limit 0) lets receive append the decrypted reply from
        // offset 0.
        buffer.position(0);
        buffer.limit(0);
        Log.i(this.TAG, "start receiving");
        try {
            // receive returns after the first unwrap that reports OK.
            receive(buffer);
        } catch (Exception e) {
            Log.i(this.TAG, "receive message failure:" + e);
            throw e;
        }
    }

    Socket socket() {
        return this._socket;
    }

    SSLEngineResult receive(ByteBuffer byteBuffer) throws Exception {
        while (true) {
            // The caller's unread window is kept; unwrap appends after it, because position moves
            // to limit and limit opens to capacity.
            int position = byteBuffer.position();
            byteBuffer.position(byteBuffer.limit());
            byteBuffer.limit(byteBuffer.capacity());
            SSLEngineResult result = this._engine.unwrap(this._inboundBuffer, byteBuffer);
            Log.i(this.TAG, "result:" + result);
            switch (result.getStatus()) {
                // OK returns at once, even when the unwrap produced no bytes, as with a handshake
                // record.
                case OK:
                    return result;
                // On overflow the window is restored and slid to the front to free space at the
                // end, and then unwrap retries.
                case BUFFER_OVERFLOW:
                    byteBuffer.limit(byteBuffer.position());
                    byteBuffer.position(position);
                    slide(byteBuffer);
                    break;
                // On underflow the destination window is restored, the inbound bytes are compacted
                // and the socket fills the free tail; 3 leftover bytes in a 100-byte buffer allow
                // a read of up to 97.
                case BUFFER_UNDERFLOW:
                    byteBuffer.limit(byteBuffer.position());
                    byteBuffer.position(position);
                    slide(this._inboundBuffer);
                    int read = this._socketInputStream.read(this._inboundBuffer.array(), this._inboundBuffer.limit(), capacityAfterLimit(this._inboundBuffer));
                    // A negative count marks end of stream, which means the peer closed the
                    // connection.
                    if (read < 0) {
                        throw new EOFException("connection closed by the server");
                    }
                    // Raising the limit by the count read adds the new bytes to the unread window.
                    this._inboundBuffer.limit(this._inboundBuffer.limit() + read);
                    Log.i(this.TAG, "readSize:" + read);
                    break;
                // CLOSED and any other status become an IllegalStateException named after the
                // status.
                default:
                    throw new IllegalStateException(result.getStatus().name());
            }
        }
    }

    SSLEngineResult send(ByteBuffer byteBuffer) throws Exception {
        SSLEngineResult result;
        do {
            // Each pass clears the outbound buffer, wraps as much input as one record allows and
            // writes only the bytes produced (0..position).
            this._outboundBuffer.clear();
            result = this._engine.wrap(byteBuffer, this._outboundBuffer);
            // Any status other than OK, including BUFFER_OVERFLOW or CLOSED, aborts the send.
            if (result.getStatus() != SSLEngineResult.Status.OK) {
                throw new IllegalStateException(result.getStatus().name());
            }
            this._socketOutputStream.write(this._outboundBuffer.array(), 0, this._outboundBuffer.position());
        } while (byteBuffer.hasRemaining());
        this._socketOutputStream.flush();
        Log.i(this.TAG, "send message:" + result);
        // The last wrap result is returned, and connect checks it for FINISHED.
        return result;
    }
}
