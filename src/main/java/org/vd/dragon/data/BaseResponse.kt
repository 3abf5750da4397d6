/*
 * Wraps a response payload with a code and a message; only code 200 counts as success.
 */
package org.vd.dragon.data

data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
) {
    fun isSuccess(): Boolean {
        return code == 200
    }
    fun isFailed(): Boolean {
        return code != 200
    }
}
