package org.vd.dragon.pay

import androidx.lifecycle.LiveDataScope

import com.aldavio.net.bean.ResponseFailed

import org.vd.dragon.repository.RemoteRepository

internal class PlaceOrder(
    private val period: String,
    private val planId: Int
) : suspend (LiveDataScope<Triple<Boolean, String?, ResponseFailed?>>) -> Unit {

    // Places the order, then requests the checkout for it and emits the payment URL or the failure.
    override suspend fun invoke(scope: LiveDataScope<Triple<Boolean, String?, ResponseFailed?>>) {
        // The save call passes 0 as the first argument to callAPI; the checkout call below does
        // not.
        RemoteRepository.callAPI(
            0, PlaceOrderCall(period, planId)
        ).onSuccess {
            // Checkout runs only after the save succeeds, using the trade number it returned;
            // either step failing emits the same false triple.
            RemoteRepository.callAPI(PlacedOrderCheckoutCall(it)).onSuccess {
                scope.emit(Triple(true, it.url, null))
            }.onFailed { scope.emit(Triple(false, null, it)) }
        }.onFailed { scope.emit(Triple(false, null, it)) }
    }
}
