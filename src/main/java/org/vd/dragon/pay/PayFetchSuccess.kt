/*
 * Emits true with the checkout URL in the middle slot and no failure; the checkout's other fields
 * are not passed on.
 */
package org.vd.dragon.pay

import androidx.lifecycle.LiveDataScope

import com.aldavio.net.bean.ResponseFailed

import org.vd.dragon.data.PayCheckout

internal class PayFetchSuccess(
    private val scope: LiveDataScope<Triple<Boolean, String?, ResponseFailed?>>
) : suspend (PayCheckout) -> Unit {

    override suspend fun invoke(checkout: PayCheckout) {
        scope.emit(Triple(true, checkout.url, null))
    }
}
