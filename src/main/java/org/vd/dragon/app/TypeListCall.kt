/*
 * Calls the API's typeListFetch with the stored id, which lets callAPI run it as a request.
 */
package org.vd.dragon.app

import org.vd.dragon.data.BaseResponse
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.repository.API

internal class TypeListCall(private val id: Int) : suspend (API) -> BaseResponse<List<ClassificationInfo>> {
    override suspend fun invoke(api: API): BaseResponse<List<ClassificationInfo>> = api.typeListFetch(id)
}
