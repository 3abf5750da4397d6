/*
 * Describes a failure as a code, an optional message and an optional cause.
 */
package com.aldavio.net.bean

data class ResponseFailed(
    val code: Int = 0,
    val msg: String? = null,
    val e: Throwable? = null,
) {
    companion object {
        fun create(code: Int, msg: String?): ResponseFailed {
            return ResponseFailed(code, msg, null)
        }

        /**
         * Uses code -1; a throwable without a message yields msg "null" through toString().
         */
        fun create(throwable: Throwable): ResponseFailed {
            return ResponseFailed(-1, throwable.message.toString(), throwable)
        }
    }
}
