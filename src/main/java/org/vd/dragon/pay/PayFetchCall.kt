/*
 * Wraps the checkout request for a trade number and a payment method number, passing both
 * unchanged to orderCheckout.
 */
package org.vd.dragon.pay

import org.vd.dragon.data.BaseResponse
import org.vd.dragon.data.PayCheckout
import org.vd.dragon.repository.API

internal class PayFetchCall(
    private val tradeNo: String,
    private val method: Int
) : suspend (API) -> BaseResponse<PayCheckout> {

    override suspend fun invoke(api: API): BaseResponse<PayCheckout> =
        api.orderCheckout(tradeNo, method)
}
