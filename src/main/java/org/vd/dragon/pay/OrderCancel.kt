/*
 * Cancels the order with the given trade number through the remote repository. On success it emits
 * (true, null) and ignores the response body; on failure it emits (false, failure).
 */
package org.vd.dragon.pay

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.repository.RemoteRepository

internal class OrderCancel(
    private val tradeNo: String
) : suspend (LiveDataScope<Pair<Boolean, ResponseFailed?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>) {
        RemoteRepository.callAPI(OrderCancelCall(tradeNo))
            .onSuccess {
                scope.emit(Pair(true, null))
            }
            .onFailed {
                scope.emit(Pair(false, it))
            }
    }
}
