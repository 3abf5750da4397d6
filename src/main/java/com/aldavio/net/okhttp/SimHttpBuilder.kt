package com.aldavio.net.okhttp

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

open class SimHttpBuilder {
    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    val FORM: MediaType = "application/x-www-form-urlencoded".toMediaType()

    internal var contentType: MediaType? = null

    protected val params: MutableMap<String, Any> = mutableMapOf()
    internal val headers: MutableMap<String, String> = mutableMapOf()

    fun buildRequestParams(): String {
        val builder = StringBuilder()
        params.onEachIndexed { i, map ->
            if (i != 0) {
                builder.append("&")
            }
            builder.append("${map.key}=${map.value}")
        }
        return builder.toString()
    }

    fun put(key: String, value: Any) {
        params[key] = value
    }

    fun header(key: String, value: String) {
        headers[key] = value
    }
}
