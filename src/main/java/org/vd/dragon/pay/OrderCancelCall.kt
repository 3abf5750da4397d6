/*
 * Wraps the cancel request for one trade number as a function of the API for callAPI to run.
 */
package org.vd.dragon.pay

import org.vd.dragon.data.BaseResponse
import org.vd.dragon.repository.API

internal class OrderCancelCall(
    private val tradeNo: String
) : suspend (API) -> BaseResponse<String> {
    override suspend fun invoke(api: API): BaseResponse<String> {
        return api.orderCancel(tradeNo)
    }
}
