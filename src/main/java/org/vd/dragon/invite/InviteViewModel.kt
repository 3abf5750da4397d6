/*
 * Exposes invite data to the screen: a paged list of invite records loaded through the load-more
 * component, and a single fetch of invite info delivered as LiveData pairing a success flag with
 * the result.
 */
package org.vd.dragon.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.aldavio.base.func.LoadMoreComponent
import com.aldavio.base.func.LoadMoreConfig
import com.aldavio.base.func.LoadMoreData
import com.aldavio.base.func.loadMore
import org.vd.dragon.data.InviteBean
import org.vd.dragon.data.InviteRecord
import org.vd.dragon.repository.RemoteRepository

class InviteViewModel : ViewModel() {

    private val recordLoadMore: LoadMoreComponent<Int, InviteRecord> by lazy {
        loadMore(LoadMoreConfig<Int>(20, 0)) { size, key ->
            val res = RemoteRepository.callAPI { inviteUser(key, size) }
            if (res.isSuccess) {
                val data = res.data
                // A full page moves the key forward by one, while a short page ends paging; with
                // size 20 at key 0, 20 items give next key 1 and 12 items give null.
                val nextKey = if (data.size >= size) {
                    key + 1
                } else {
                    null
                }
                LoadMoreData.Result(data, nextKey)
            } else {
                LoadMoreData.Error()
            }
        }
    }

    val inviteRecord: LoadMoreComponent<Int, InviteRecord>
        get() = recordLoadMore

    /**
     * Each call returns a new LiveData whose request starts once it is observed; a failed call
     * emits false with null.
     */
    fun inviteFetch(): LiveData<Pair<Boolean, InviteBean?>> = liveData {
        RemoteRepository.callAPI { inviteFetch() }
            .onSuccess {
                emit(true to it)
            }
            .onFailed {
                emit(false to null)
            }
    }
}
