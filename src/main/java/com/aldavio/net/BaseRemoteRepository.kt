/*
 * Repositories get a lazily built API proxy from Simnet, so initialize must run first, and wrap
 * suspend calls so errors become a failed ResponseData.
 */
package com.aldavio.net

import com.aldavio.net.bean.ResponseData
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseRemoteRepository<API> {
    @Suppress("UNCHECKED_CAST")
    val api: API by lazy { Simnet.create(apiClass) }

    abstract val apiClass: Class<API>
    protected suspend fun <T> call(block: suspend () -> T): ResponseData<T> {
        return try {
            ResponseData.success(block())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates.
            throw e
        } catch (e: Throwable) {
            ResponseData.failed(e)
        }
    }
}
