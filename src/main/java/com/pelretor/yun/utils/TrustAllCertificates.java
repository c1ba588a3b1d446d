/*
 * Builds TLS parts from platform defaults: a socket factory using the system default X509 trust
 * manager, and a hostname verifier that delegates to HttpsURLConnection's default. Any exception
 * is swallowed and reported as null.
 */
package com.pelretor.yun.utils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertificates {

    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            X509TrustManager trustManager = createTrustAllManager();
            // If no X509 trust manager was found, passing null lets SSLContext fall back to its
            // installed default trust managers.
            sc.init(null, trustManager == null ? null : new TrustManager[]{trustManager}, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        // Null when creating or initialising the TLS context throws; callers must handle that.
        return ssfFactory;
    }

    public static X509TrustManager createTrustAllManager() {
        X509TrustManager trustAllManager = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initialises the factory with the system's default CA certificates.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    // Takes the first X509TrustManager the factory returns; the result stays null
                    // if there is none.
                    trustAllManager = (X509TrustManager) tm;
                    break;
                }
            }
        } catch (Exception e) {
        }

        return trustAllManager;
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }
}
