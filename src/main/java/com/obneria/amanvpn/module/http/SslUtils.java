/*
 * Builds a TLS socket factory together with its X509 trust manager from the platform's default
 * certificate store. createDefaultConfig loads the default trust managers, keeps an X509 one, and
 * initialises a TLS SSLContext with it. Security errors are turned into an unchecked
 * IllegalStateException.
 */
package com.obneria.amanvpn.module.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up for the OkHttp clients: the platform's trusted certificates.
 */
public class SslUtils {

    /**
     * Keeps the socket factory and trust manager together, because an OkHttp client is given both
     * as a pair.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /** The same config under the name LineRepository uses. */
    public static class SslParams extends SslConfig {
    }

    /**
     * Returns an SslParams, so callers can use the result as either type.
     */
    public static SslParams createDefaultConfig() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            SslParams params = new SslParams();
            // If more than one X509TrustManager is present, the last one found is kept.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    params.trustManager = (X509TrustManager) manager;
                }
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // With null key managers no client certificate is offered, and a null SecureRandom
            // makes the context use the default source.
            context.init(null, new TrustManager[]{params.trustManager}, null);
            params.socketFactory = context.getSocketFactory();
            return params;
        } catch (GeneralSecurityException e) {
            // Wrapped as unchecked, so callers need no try block, but a failure here ends the
            // caller's set-up.
            throw new IllegalStateException(e);
        }
    }
}
