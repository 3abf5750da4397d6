package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.repository.RemoteRepository

// Calls the register API, then emits the success or failure result into the live data scope.
internal class UserRegister(
    private val username: String,
    private val password: String,
    private val email: String,
    private val invite: String
) : suspend (LiveDataScope<Pair<Boolean, ResponseFailed?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>) {
        // On success the login is saved before emitting, while on failure the handler only emits;
        // arguments pass straight to RegisterCall.
        RemoteRepository.callAPI(0, RegisterCall(username, password, email, invite))
            .onSuccess(RegisterSuccess(scope))
            .onFailed(RegisterFailure(scope))
    }
}
