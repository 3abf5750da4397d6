/*
 * Success handler for the type list: it emits true with the received list into the live data
 * scope.
 */
package org.vd.dragon.app

import androidx.lifecycle.LiveDataScope
import kotlin.Pair
import org.vd.dragon.data.ClassificationInfo

internal class TypeListSuccess(private val scope: LiveDataScope<Pair<Boolean, List<ClassificationInfo>?>>) : suspend (List<ClassificationInfo>) -> Unit {
    override suspend fun invoke(list: List<ClassificationInfo>) {
        scope.emit(Pair<Boolean, List<ClassificationInfo>?>(true, list))
    }
}
