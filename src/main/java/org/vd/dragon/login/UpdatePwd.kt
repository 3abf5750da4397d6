package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.repository.RemoteRepository

// Changes the password and emits (true, null) on success or (false, failure) otherwise.
internal class UpdatePwd(
    private val oldPwd: String,
    private val newPwd: String
) : suspend (LiveDataScope<Pair<Boolean, ResponseFailed?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>) {
        // The 0 is handed to callAPI unchanged, as the register and forget calls also do.
        RemoteRepository.callAPI(0) {
            changePassword(oldPwd, newPwd)
        }.onSuccess {
            // The response payload is not read; any success becomes (true, null).
            scope.emit(Pair(true, null))
        }.onFailed {
            // it is the ResponseFailed, forwarded so the caller can show the reason.
            scope.emit(Pair(false, it))
        }
    }
}
