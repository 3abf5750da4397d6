package org.vd.dragon.pay

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.repository.RemoteRepository

// Runs the pay request and hands its success or failure to the live data scope
internal class PayFetch(
    private val tradeNo: String,
    private val method: Int
) : suspend (LiveDataScope<Triple<Boolean, String?, ResponseFailed?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Triple<Boolean, String?, ResponseFailed?>>) {
        val response =
            RemoteRepository.callAPI(PayFetchCall(tradeNo, method))

        // Success emits true with the checkout URL and no failure; failure emits false with no URL
        // and the failure itself.
        response.onSuccess(PayFetchSuccess(scope)).onFailed(PayFetchFailure(scope))
    }
}
