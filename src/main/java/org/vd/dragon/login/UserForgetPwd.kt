/*
 * Runs the reset-password request through the remote repository and routes its outcome:
 * ForgetPwdSuccess emits (true, null), and ForgetPwdFailure emits (false, failure), both into the
 * same live data scope.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.repository.RemoteRepository

/**
 * @Description 忘记密码
 */
internal class UserForgetPwd(private val email: String, private val password: String, private val code: String) :
    suspend (LiveDataScope<Pair<Boolean, ResponseFailed?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>) {
        RemoteRepository.callAPI(0, ForgetPwdCall(email, password, code))
            .onSuccess(ForgetPwdSuccess(scope))
            .onFailed(ForgetPwdFailure(scope))
    }
}
