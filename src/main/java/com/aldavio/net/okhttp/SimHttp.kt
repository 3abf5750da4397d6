/*
 * Runs one-off POST and GET calls on the IO dispatcher, each set up through a builder lambda that
 * collects params, headers and content type. One lazily built OkHttp client and one Gson instance
 * are shared by every call. The caller gets the raw Response and has to close it.
 */
package com.aldavio.net.okhttp

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object SimHttp {

    internal val httpClient by lazy {
        initOkHttp()
    }

    internal val gson by lazy {
        Gson()
    }

    private fun initOkHttp(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }

    suspend fun post(
        url: String,
        onBuilder: (SimHttpPostBuilder.() -> Unit)? = null
    ): Response =
        withContext(Dispatchers.IO) {
            val build = SimHttpPostBuilder()
            onBuilder?.invoke(build)
            // Only a content type with the json subtype sends params through Gson, e.g. put("a",
            // 1) gives {"a":1}. Any other or null type sends the form string a=1.
            val content = if (build.contentType?.subtype == "json") gson.toJson(build.params) else build.buildRequestParams()
            val requestBody = content.toRequestBody(build.contentType)
            val request = Request.Builder().url(url)
                .post(requestBody)
            build.headers.forEach {
                request.addHeader(it.key, it.value)
            }
            // execute blocks the IO thread until the response arrives, and network failures
            // surface as exceptions from this call.
            return@withContext httpClient.newCall(request.build()).execute()
        }

    /**
     * GET提交，不能使用RequestBody
     */
    suspend fun get(
        url: String,
        onBuilder: (SimHttpGetBuilder.() -> Unit)? = null
    ): Response =
        withContext(Dispatchers.IO) {
            val build = SimHttpGetBuilder().apply { onBuilder?.invoke(this) }

            val reqParams = build.buildRequestParams()
            // Params go into the query string, e.g. put("q", "a b") on /s yields /s?q=a+b, and
            // with no params the URL is used as given.
            val getUrl = if (reqParams.isNotEmpty()) {
                "$url?${reqParams}"
            } else {
                url
            }

            val request = Request.Builder()
                .url(getUrl)
                .get()
            //当次请求的Header，只针对当次请求生效
            build.headers.forEach {
                request.addHeader(it.key, it.value)
            }
            return@withContext httpClient.newCall(request.build()).execute()
        }
}
