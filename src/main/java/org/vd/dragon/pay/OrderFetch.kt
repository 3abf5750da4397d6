/*
 * Loads the order list and emits (true, orders) on success; on failure it emits (false, empty
 * list), so observers get a list on both paths and the failure details are dropped.
 */
package org.vd.dragon.pay

import androidx.lifecycle.LiveDataScope
import org.vd.dragon.data.OrderInfo
import org.vd.dragon.repository.RemoteRepository

internal class OrderFetch :
    suspend (LiveDataScope<Pair<Boolean, List<OrderInfo>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, List<OrderInfo>>>) {
        RemoteRepository.callAPI { orderFetch() }
            .onSuccess {
                scope.emit(Pair(true, it))
            }
            .onFailed {
                scope.emit(Pair(false, listOf()))
            }
    }
}
