/*
 * Holds one shared Retrofit instance built from a base URL and a SimnetBuilder that the caller's
 * lambda fills in. initialize configures OkHttp, then Retrofit, and create must not run before it.
 * Repositories reach create through their lazy api.
 */
package com.aldavio.net

import com.google.gson.Gson
import com.aldavio.net.converter.CompatibleGsonConvert
import com.aldavio.net.util.SimTrustManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object Simnet {
    /**
     * Reading this before initialize throws, because it is lateinit.
     */
    private lateinit var retrofit: Retrofit

    fun initialize(
        baseUrl: String,
        onBuilder: SimnetBuilder.() -> Unit = {}
    ) : Simnet {
        val builder = SimnetBuilder()
        onBuilder(builder)
        val okHttpClient = initOkHttp(builder)
        initRetrofit(okHttpClient, baseUrl, builder)
        return this
    }

    internal fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }


    private fun initOkHttp(builder: SimnetBuilder): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder().apply {
            connectTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
            writeTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
            readTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
            // This one bounds the whole call, so with the default the entire request gets 10
            // seconds.
            callTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
            if (builder.systemTrustManager) {
                SimTrustManager.useSystemTrust(this)
            }
        }
        // Runs after the timeouts and trust setup, so this hook can override them.
        builder.okhttpBuilder(okHttpBuilder)
        return okHttpBuilder.build()
    }

    private fun initRetrofit(
        client: OkHttpClient,
        baseUrl: String,
        builder: SimnetBuilder
    ) {
        val convert = CompatibleGsonConvert(Gson(), builder.onResponsePreCheckCallback)
        val retrofitBuilder = Retrofit.Builder()
            .addConverterFactory(convert)
            .baseUrl(baseUrl)
            .client(client)
        // Runs last, so the hook can replace the converter, base URL or client set above.
        builder.retrofitBuilder(retrofitBuilder)
        // A second initialize replaces this, but api values already created keep the old instance.
        retrofit = retrofitBuilder.build()
    }
}
