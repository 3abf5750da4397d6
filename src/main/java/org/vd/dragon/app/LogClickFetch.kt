/*
 * Reports a click on an item id through RemoteRepository.callAPI with LogClickCall. It emits true
 * with the message through LogClickSuccess, or false with null on failure.
 */
package org.vd.dragon.app

import androidx.lifecycle.LiveDataScope
import kotlin.Pair
import org.vd.dragon.repository.RemoteRepository

internal class LogClickFetch(private val id: Int) : suspend (LiveDataScope<Pair<Boolean, String?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, String?>>) {
        RemoteRepository.callAPI(LogClickCall(id)).onSuccess(LogClickSuccess(scope)).onFailed { scope.emit(Pair<Boolean, String?>(false, null)) }
    }
}
