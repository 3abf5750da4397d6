/*
 * On a successful reset, emits true with no failure; the returned string is ignored.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed

internal class ForgetPwdSuccess(
    private val scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>
) : suspend (String) -> Unit {

    override suspend fun invoke(result: String) {
        scope.emit(Pair(true, null))
    }
}
