/*
 * SSLSocketFactory wrapper that hands every socket creation to a default TLS context, then limits
 * each resulting SSLSocket to TLSv1.1 and TLSv1.2. Cipher suite queries pass straight through, so
 * only the protocol list differs from the wrapped factory. ApiClientFactory.buildClient installs
 * it alongside the platform trust manager.
 */
package app.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory internalSSLSocketFactory;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the installed
        // providers' defaults.
        context.init(null, null, null);
        this.internalSSLSocketFactory = context.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.internalSSLSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.internalSSLSocketFactory.getSupportedCipherSuites();
    }

    /**
     * Even the unconnected socket gets the protocol limit, so no creation path skips it.
     */
    @Override
    public final Socket createSocket() throws IOException {
        return enableTls(this.internalSSLSocketFactory.createSocket());
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return enableTls(this.internalSSLSocketFactory.createSocket(socket, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls(this.internalSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTls(this.internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(this.internalSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(this.internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
    }

    /**
     * Applies to connected and unconnected sockets alike, and a null or plain Socket is returned
     * untouched. setEnabledProtocols throws IllegalArgumentException if the platform lacks either
     * protocol.
     */
    private static Socket enableTls(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }
}
