/*
 * Collects params, headers and content type inside SimHttp's builder lambdas, and renders params
 * as a URL-encoded form string.
 */
package com.aldavio.net.okhttp

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.net.URLEncoder

open class SimHttpBuilder {
    /**
     * Ready values for contentType; only JSON's json subtype makes SimHttp.post encode params with
     * Gson.
     */
    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    val FORM: MediaType = "application/x-www-form-urlencoded".toMediaType()

    internal var contentType: MediaType? = null

    internal val params: MutableMap<String, Any> = mutableMapOf()
    internal val headers: MutableMap<String, String> = mutableMapOf()

    fun buildRequestParams(): String {
        val builder = StringBuilder()
        // Pairs are joined with & in insertion order, keys and toString() values are UTF-8
        // encoded, and an empty map gives an empty string.
        params.onEachIndexed { i, map ->
            if (i != 0) {
                builder.append("&")
            }
            builder.append("${URLEncoder.encode(map.key, "UTF-8")}=${URLEncoder.encode(map.value.toString(), "UTF-8")}")
        }
        return builder.toString()
    }

    fun put(key: String, value: Any) {
        // A repeated key overwrites the earlier value, so each name is sent only once.
        params[key] = value
    }

    fun header(key: String, value: String) {
        headers[key] = value
    }
}
