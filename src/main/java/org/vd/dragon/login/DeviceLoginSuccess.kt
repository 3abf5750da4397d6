/*
 * Saves the login, then fetches the user profile; on success caches and posts it and emits true,
 * otherwise emits false with the error.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.config.UserConfig
import org.vd.dragon.data.LoginInfo
import org.vd.dragon.repository.RemoteRepository

internal suspend fun deviceLoginSuccess(
    model: UserViewModel,
    scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>,
    info: LoginInfo,
) {
    UserConfig.saveLogin(info, false)
    RemoteRepository
        .callAPI {
            // The token is read here, only after saveLogin above has run.
            userInfo(UserConfig.token())
        }
        .onSuccess { userInfo ->
            UserConfig.saveUserInfo(userInfo)
            model.userInfoLiveData.postValue(userInfo)
            scope.emit(Pair(true, null))
        }
        .onFailed { error ->
            scope.emit(Pair(false, error))
        }
}
