/*
 * Adds headers from a supplier to every outgoing request, calling the supplier afresh for each
 * request.
 */
package com.aldavio.net.func

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 全局header的拦截器
 */
class CommonHeaderInterceptor(private val header: () -> Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        // Header公共参数
        header().forEach {
            // addHeader appends rather than replaces, so a name already on the request keeps both
            // values.
            builder.addHeader(it.key, it.value)
        }
        request = builder.build()
        return chain.proceed(request)
    }
}
