/*
 * An exception that carries a numeric code alongside its message, both fixed at construction.
 */
package com.aldavio.net.okhttp

class SimHttpException(val code: Int, message: String) : Exception(message)
