/*
 * Requests the user profile from the API using the token held by UserConfig.
 */
package org.vd.dragon.login

import org.vd.dragon.config.UserConfig
import org.vd.dragon.data.BaseResponse
import org.vd.dragon.data.UserInfo
import org.vd.dragon.repository.API

internal suspend fun fetchUserInfo(api: API): BaseResponse<UserInfo> {
    return api.userInfo(UserConfig.token())
}
