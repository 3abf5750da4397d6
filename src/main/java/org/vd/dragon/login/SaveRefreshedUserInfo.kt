/*
 * Stores refreshed user info in UserConfig, publishes it through the view model's LiveData, then
 * emits true with no failure to the scope.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.config.UserConfig
import org.vd.dragon.data.UserInfo

internal suspend fun saveRefreshedUserInfo(
    model: UserViewModel,
    scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>,
    info: UserInfo,
) {
    UserConfig.saveUserInfo(info)
    model.userInfoLiveData.postValue(info)
    scope.emit(Pair(true, null))
}
