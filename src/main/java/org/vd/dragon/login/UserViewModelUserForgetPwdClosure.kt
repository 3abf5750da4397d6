package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.repository.RemoteRepository

/**
 * @Description 忘记密码
 */
internal class UserViewModelUserForgetPwdClosure(private val email: String, private val password: String, private val code: String) :
    suspend (LiveDataScope<Pair<Boolean, ResponseFailed?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>) {
        RemoteRepository.callAPI(0, UserViewModelUserForgetPwdClosure1x1(email, password, code))
            .onSuccess(UserViewModelUserForgetPwdClosure1x2(scope))
            .onFailed(UserViewModelUserForgetPwdClosure1x3(scope))
    }
}
