/*
 * Runs calls on the API interface and turns their results into a ResponseData that callers can
 * check. retryCallAPI repeats a call while the outer result reports failure. callAPI then unpacks
 * the BaseResponse: on success it returns the inner data. A server error code or a transport
 * failure is passed to RemoteRepositoryException.emit and returned as a failed ResponseData. The
 * one-argument callAPI allows three retries.
 */
package org.vd.dragon.repository

import com.aldavio.net.BaseRemoteRepository
import com.aldavio.net.bean.ResponseData
import org.vd.dragon.data.BaseResponse
import sim.v.core.libs.SimLog

object RemoteRepository : BaseRemoteRepository<API>() {
    
    override val apiClass: Class<API>
        get() = API::class.java
    
    private val log by lazy {
        SimLog.create(
            "DragonApp"
        )
    }
    
    suspend fun <T : Any> callAPI(
        call: suspend API.() -> BaseResponse<T>
    ): ResponseData<T> = callAPI(retryCount = 3, call = call)

    // A post that places an order, makes an account, changes a password or mails a code is sent once (retryCount 0):
    // its server may have done it already when the answer is lost
    suspend fun <T : Any> callAPI(
        retryCount: Int, call: suspend API.() -> BaseResponse<T>
    ): ResponseData<T> {
        val response = retryCallAPI(
            retryCount = retryCount, call = call
        )
        return if (response.isSuccess) {
            if (response.data.isSuccess()) {
                ResponseData.success(
                    item = response.data.data
                )
            } else {
                RemoteRepositoryException.emit(
                    response.data.code,
                    response.data.msg
                )
                ResponseData.failed(
                    code = response.data.code,
                    msg = response.data.msg
                )
            }
        } else {
            RemoteRepositoryException.emit(
                response.failed.e
            )
            ResponseData.failed(
                failed = response.failed
            )
        }
    }
    
    private suspend fun <T : Any> retryCallAPI(
        retryCount: Int = 3, call: suspend API.() -> BaseResponse<T>
    ): ResponseData<BaseResponse<T>> {
        val response = this.call {
            call.invoke(
                api
            )
        }
        // Only a failed outer result is retried, so a reply whose BaseResponse carries an error
        // code ends the loop at once. With retryCount 3 the calls run at 3, 2, 1 and 0, which
        // makes at most four attempts.
        return if (response.isSuccess || retryCount <= 0) {
            response
        } else {
            log.d(
                "retryCallAPI: retryCount = $retryCount"
            )
            retryCallAPI(
                retryCount = retryCount - 1, call = call
            )
        }
    }
}
