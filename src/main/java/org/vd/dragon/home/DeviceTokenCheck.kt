/*
 * Requests a device token from the remote repository, sending the device id, platform, app version
 * and current time, then emits the outcome into a LiveData scope as a pair of a success flag and
 * the token.
 */
package org.vd.dragon.home

import androidx.lifecycle.LiveDataScope
import org.vd.dragon.BuildConfig
import org.vd.dragon.config.AppConfig
import org.vd.dragon.repository.RemoteRepository

/**
 * 《检查设备TOKEN》
 */
internal class DeviceTokenCheck : suspend (LiveDataScope<Pair<Boolean, String?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, String?>>) {
        val time = System.currentTimeMillis().toString()
        RemoteRepository.callAPI {
            deviceToken(
                AppConfig.deviceId,
                "android",
                "",
                BuildConfig.VERSION_NAME,
                time
            )
        }.onSuccess { info ->
            if (info.deviceToken.isNotEmpty()){
                // A successful reply with an empty token emits nothing, so observers get no value
                // for that call.
                scope.emit(Pair(true,info.deviceToken))
            }
        }.onFailed {
            scope.emit(Pair(false,null))
        }
    }
}
