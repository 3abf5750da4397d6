/*
 * Logs a user in by account name or e-mail address, saves the returned login info and emits (true,
 * null); if the request fails, it emits (false, failure) instead.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.base.ext.Formatter
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.config.UserConfig
import org.vd.dragon.repository.RemoteRepository

/**
 * @Description 登录用户
 */
internal class UserLogin(private val username: String, private val password: String) :
    suspend (LiveDataScope<Pair<Boolean, ResponseFailed?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>) {
        // An e-mail address goes in the second slot, any other account name in the first
        val account: Pair<String?, String?> = if (Formatter.checkEmail(username)) Pair(null, username) else Pair(
            username,
            null
        )
        RemoteRepository.callAPI {
            userLogin(account.first, password, account.second)
        }.onSuccess { info ->
            UserConfig.saveLogin(info, true)
            // The save runs before the emission, so the login is stored before success is
            // reported.
            scope.emit(Pair(true, null))
        }.onFailed { failed ->
            scope.emit(Pair(false, failed))
        }
    }
}
