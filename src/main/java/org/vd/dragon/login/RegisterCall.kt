/*
 * Wraps the register request as a function of the API, passing username, password, email and
 * invite in that order, and yields a response carrying the login info.
 */
package org.vd.dragon.login

import org.vd.dragon.data.BaseResponse
import org.vd.dragon.data.LoginInfo
import org.vd.dragon.repository.API

/**
 * @Description 用户注册
 */
internal class RegisterCall(private val username: String, private val password: String, private val email: String, private val invite: String) :
    suspend (API) -> BaseResponse<LoginInfo> {
    override suspend fun invoke(api: API): BaseResponse<LoginInfo> {
        return api.register(username, password, email, invite)
    }
}
