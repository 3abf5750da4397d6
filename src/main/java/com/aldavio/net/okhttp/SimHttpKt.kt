/*
 * Response extensions that count a successful status with a non-null body as success and expose
 * the body text.
 */
@file:JvmName("SimHttpKt")

package com.aldavio.net.okhttp

import okhttp3.Response

fun Response.isSuccess() = isSuccessful && body != null

fun Response.json(): String {
    return if (this.isSuccess()) {
        // An OkHttp body can be read only once, so json() and onSuccess on one Response cannot
        // both read it.
        this.body!!.string()
    } else {
        ""
    }
}

/**
 * onSuccess and onError both return the Response through apply, so they chain, and exactly one of
 * their callbacks runs.
 */
suspend fun Response.onSuccess(call: suspend (String) -> Unit) = apply {
    val body = body
    if (isSuccessful && body != null) {
        call(body.string())
    }
}

suspend fun Response.onError(call: suspend (Throwable) -> Unit) = apply {
    val body = body
    if (!isSuccessful || body == null) {
        call(SimHttpException(code, message))
    }
}
