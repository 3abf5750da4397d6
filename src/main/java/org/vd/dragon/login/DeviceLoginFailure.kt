/*
 * Emits false with the given failure to the scope, marking login as failed.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed

internal suspend fun deviceLoginFailure(
    scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>,
    failed: ResponseFailed,
) {
    scope.emit(Pair(false, failed))
}
