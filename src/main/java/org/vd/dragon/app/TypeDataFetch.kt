/*
 * Fetches data for a type id through RemoteRepository.callAPI. It passes the id, 999, "android"
 * and the device id to typeDataFetch, then emits true with the response's data, or false with null
 * on failure.
 */
package org.vd.dragon.app

import androidx.lifecycle.LiveDataScope
import kotlin.Pair
import org.vd.dragon.config.AppConfig
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.repository.RemoteRepository

internal class TypeDataFetch(private val id: Int) : suspend (LiveDataScope<Pair<Boolean, List<ClassificationInfo>?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, List<ClassificationInfo>?>>) {
        RemoteRepository.callAPI { typeDataFetch(id, 999, "android", AppConfig.deviceId) }.onSuccess { info -> scope.emit(Pair<Boolean, List<ClassificationInfo>?>(true, info.data)) }.onFailed { scope.emit(Pair<Boolean, List<ClassificationInfo>?>(false, null)) }
    }
}
