/*
 * Emits false with the failure into the live data scope, the same pair shape that the
 * reset-password and refresh failure callbacks emit.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed

/**
 * @Description 用户注册 失败
 */
internal class RegisterFailure(private val scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>) :
    suspend (ResponseFailed) -> Unit {
    override suspend fun invoke(failed: ResponseFailed) {
        scope.emit(Pair(false, failed))
    }
}
