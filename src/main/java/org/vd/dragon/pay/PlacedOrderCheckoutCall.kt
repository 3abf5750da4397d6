/*
 * Requests checkout for a just-placed order with the method argument fixed at 1, whereas
 * PayFetchCall takes the method from its caller.
 */
package org.vd.dragon.pay

import org.vd.dragon.data.BaseResponse
import org.vd.dragon.data.PayCheckout
import org.vd.dragon.repository.API

internal class PlacedOrderCheckoutCall(
    private val tradeNo: String
) : suspend (API) -> BaseResponse<PayCheckout> {

    override suspend fun invoke(api: API): BaseResponse<PayCheckout> = api.orderCheckout(tradeNo, 1)
}
