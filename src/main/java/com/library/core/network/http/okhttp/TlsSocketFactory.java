/*
 * SSLSocketFactory that hands socket creation to a TLS context's factory and then changes the
 * enabled protocols on each SSLSocket it returns. Every createSocket overload passes its result
 * through enableTlsProtocols, while cipher suite queries go straight to the delegate unchanged.
 */
package com.library.core.network.http.okhttp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Built once in the constructor; every socket and cipher query goes through it.
     */
    private SSLSocketFactory delegate;
    private static final String TLS_V12 = "TLSv1.2";
    private static final String TLS_V11 = "TLSv1.1";

    /**
     * Null key managers, trust managers and random source make the context use the platform
     * defaults.
     */
    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        final SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    /**
     * The caller's trust managers decide which server certificates are accepted; a new
     * SecureRandom seeds the context.
     */
    public TlsSocketFactory(TrustManager[] trustManager) throws KeyManagementException, NoSuchAlgorithmException {
        final SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManager, new SecureRandom());
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // Unconnected socket; the protocol change applies before any connect or handshake.
        return enableTlsProtocols(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket, such as a tunnel through a proxy; autoClose
        // controls whether closing the TLS socket also closes s.
        return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTlsProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress adr, int port, InetAddress localAdr, int localPort) throws IOException {
        return enableTlsProtocols(delegate.createSocket(adr, port, localAdr, localPort));
    }

    // Keeps the enabled TLS protocols and adds TLSv1.1 and TLSv1.2
    private Socket enableTlsProtocols(Socket socket) {
        // Sockets that are not SSLSocket instances come back unchanged.
        if (socket != null && (socket instanceof SSLSocket)) {
            List<String> supportedTlsProtocolList = new ArrayList<>();
            for (String protocol : ((SSLSocket) socket).getEnabledProtocols()) {
                // The match ignores case, so entries without "TLS", such as "SSLv3", are dropped.
                // For example, enabled ["SSLv3", "TLSv1"] becomes ["TLSv1", "TLSv1.1", "TLSv1.2"].
                if (protocol.toUpperCase().contains("TLS")) {
                    supportedTlsProtocolList.add(protocol);
                }
            }
            // The contains checks keep each version from being listed twice when the platform
            // already enables it.
            if (!supportedTlsProtocolList.contains(TLS_V11)) {
                supportedTlsProtocolList.add(TLS_V11);
            }
            // setEnabledProtocols throws IllegalArgumentException if the platform does not support
            // a listed protocol, so TLSv1.1 and TLSv1.2 must be supported by the delegate's
            // sockets.
            if (!supportedTlsProtocolList.contains(TLS_V12)) {
                supportedTlsProtocolList.add(TLS_V12);
            }
            ((SSLSocket) socket).setEnabledProtocols(supportedTlsProtocolList.toArray(new String[supportedTlsProtocolList.size()]));
        }
        // The same socket object is returned, now with its updated protocol list.
        return socket;
    }

}
