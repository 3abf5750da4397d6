package org.vd.dragon.app

import org.vd.dragon.config.AppConfig
import org.vd.dragon.data.BaseResponse
import org.vd.dragon.repository.API

// Reports a click on the given item for this device.
internal class LogClickCall(private val id: Int) :
    suspend (API) -> BaseResponse<String> {

    /**
     * Sends the platform as "android" along with the stored device id.
     */
    override suspend fun invoke(api: API): BaseResponse<String> =
        api.logClick(id, "android", AppConfig.deviceId)
}
