/*
 * Wraps the order save request for a period and a plan id; PlaceOrder feeds its string result into
 * the checkout call.
 */
package org.vd.dragon.pay

import org.vd.dragon.data.BaseResponse
import org.vd.dragon.repository.API

internal class PlaceOrderCall(
    private val payPeriod: String,
    private val payPlanId: Int
) : suspend (API) -> BaseResponse<String> {

    override suspend fun invoke(api: API): BaseResponse<String> = api.orderSave(payPeriod, payPlanId)
}
