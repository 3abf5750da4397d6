package org.vd.dragon.app

import androidx.lifecycle.LiveDataScope
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.repository.RemoteRepository

/**
 * Loads the classification list for [id] and emits the result into the live data scope;
 * a failed request emits `false` with no list.
 */
class TypeListFetch(
    private val id: Int,
) : suspend (LiveDataScope<Pair<Boolean, List<ClassificationInfo>?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Pair<Boolean, List<ClassificationInfo>?>>) {
        // Success emits (true, list) through TypeListSuccess.
        RemoteRepository.callAPI(
            TypeListCall(id)
        ).onSuccess(
            TypeListSuccess(scope)
        ).onFailed {
            scope.emit(Pair(false, null))
        }
    }
}
