/*
 * Sets up an OkHttp client builder to check certificates against the platform's default trust
 * store and to check hostnames with OkHttp's own verifier.
 */
package com.aldavio.net.util

import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * https证书和主机名按系统默认方式校验
 */
object SimTrustManager {

    fun useSystemTrust(builder: OkHttpClient.Builder) {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init(null as KeyStore?)
        // first() throws if the factory offers no X509TrustManager.
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), SecureRandom())
        // The same trust manager goes to both the SSLContext and OkHttp, so OkHttp checks
        // certificates the same way the socket factory does.
        builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        builder.hostnameVerifier(OkHostnameVerifier)
    }
}
