/*
 * Wraps the reset-password request as a function of the API, so callAPI can run it later with the
 * stored email, password and code.
 */
package org.vd.dragon.login

import org.vd.dragon.data.BaseResponse
import org.vd.dragon.repository.API

internal class ForgetPwdCall(
    private val email: String,
    private val password: String,
    private val code: String
) : suspend (API) -> BaseResponse<String> {

    override suspend fun invoke(api: API): BaseResponse<String> {
        return api.forget(email, password, code)
    }
}
