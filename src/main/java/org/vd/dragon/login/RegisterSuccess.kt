/*
 * On a successful registration, stores the returned login info first and only then emits true with
 * no failure, so the save happens before observers are told.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.config.UserConfig
import org.vd.dragon.data.LoginInfo

/**
 * @Description  用户注册 成功
 */
internal class RegisterSuccess(private val scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>) :
    suspend (LoginInfo) -> Unit {
    override suspend fun invoke(info: LoginInfo) {
        UserConfig.saveLogin(info, true)
        scope.emit(Pair(true, null))
    }
}
