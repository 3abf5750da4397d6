/*
 * Emits false with no URL and the failure, filling the last slot of the triple that success leaves
 * null.
 */
package org.vd.dragon.pay

import androidx.lifecycle.LiveDataScope

import com.aldavio.net.bean.ResponseFailed

internal class PayFetchFailure(
    private val scope: LiveDataScope<Triple<Boolean, String?, ResponseFailed?>>
) : suspend (ResponseFailed) -> Unit {

    override suspend fun invoke(failed: ResponseFailed) {
        scope.emit(Triple(false, null, failed))
    }
}
