/*
 * Holds a result as either a success carrying a value or a failure carrying a ResponseFailed,
 * created through the companion factories. Callers either read data or failed directly, which
 * throw when the status does not match, or chain onSuccess and onFailed, which return this so both
 * can run in sequence.
 */
package com.aldavio.net.bean

data class ResponseData<T>(
    private val status: STATUS,
    private val item: Any?
) {
    enum class STATUS {
        SUCCESS,
        FAILED
    }

    val isSuccess: Boolean get() = status == STATUS.SUCCESS
    val isFailed: Boolean get() = status == STATUS.FAILED

    /**
     * Throws for failures and also for a success whose item is null, so a null success value is
     * reachable only through onSuccess.
     */
    val data: T
        @Suppress("UNCHECKED_CAST")
        get() {
            return if (status == STATUS.SUCCESS && item != null) {
                item as T
            } else {
                throw Exception("Unknown Error!!!")
            }
        }
    val failed: ResponseFailed
        get() {
            return if (status == STATUS.FAILED && item is ResponseFailed) {
                item
            } else {
                throw Exception("Unknown Error!!!")
            }
        }

    /**
     * Runs the callback only on success; unlike data, a null item is still passed in.
     */
    suspend fun onSuccess(call: suspend (t: T) -> Unit): ResponseData<T> {
        if (status == STATUS.SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            call(item as T)
        }
        return this
    }

    suspend fun onFailed(call: suspend (t: ResponseFailed) -> Unit): ResponseData<T> {
        // A failure always holds a ResponseFailed when built by the factories, so the type check
        // only skips items from the constructor.
        if (status == STATUS.FAILED) {
            if (item is ResponseFailed) {
                call(item)
            }
        }
        return this
    }

    companion object {
        fun <T> success(item: T): ResponseData<T> {
            return ResponseData(STATUS.SUCCESS, item)
        }

        fun <T> failed(code: Int, msg: String?): ResponseData<T> {
            return ResponseData(STATUS.FAILED, ResponseFailed.create(code, msg))
        }

        fun <T> failed(e: Throwable): ResponseData<T> {
            return ResponseData(STATUS.FAILED, ResponseFailed.create(e))
        }

        fun <T> failed(failed: ResponseFailed): ResponseData<T> {
            return ResponseData(STATUS.FAILED, failed)
        }
    }
}
