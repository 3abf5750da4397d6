/*
 * Paged loading on a coroutine scope: refresh and loadMore both go through load, which records the
 * status and calls the loader with pageSize (20 unless configured) and the key. A result replaces
 * or extends list, keeps its nextKey and publishes a copy; an error only sets the status, so list
 * stays and a later loadMore retries the same key.
 */
package com.aldavio.base.func

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 分页加载：结果为已加载的全部数据和下一页的key；
 * 加载中或nextKey为null(没有更多)时忽略loadMore，refresh从第一页重新开始。
 * 没有loadMoreConfig时第一页的key为null
 */
class ViewModelLoadMoreComponent<K : Any, T>(
    private val loadMoreConfig: LoadMoreConfig<K>? = null,
    private val scope: CoroutineScope,
    private val loadMore: suspend (pageSize: Int, nextKey: K) -> LoadMoreData<K, T>
) : LoadMoreComponent<K, T> {
    private val result = MutableLiveData<LoadMoreData.Result<K, T>>()
    private val list = mutableListOf<T>()
    private var nextKey: K? = null
    private var status = LoadMoreStatus.NoLoading
    private var job: Job? = null

    override fun refresh() {
        // Cancels a running load so its page cannot be appended after the new first page.
        job?.cancel()
        load(LoadMoreStatus.Refresh, loadMoreConfig?.pageKey)
    }

    override fun loadMore() {
        if (status == LoadMoreStatus.Refresh || status == LoadMoreStatus.LoadMore) return
        load(LoadMoreStatus.LoadMore, nextKey ?: return)
    }

    override fun observe(owner: LifecycleOwner, observer: (LoadMoreData.Result<K, T>) -> Unit) {
        result.observe(owner) { observer(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(loadStatus: LoadMoreStatus, key: K?) {
        status = loadStatus
        job = scope.launch {
            when (val data = loadMore.invoke(loadMoreConfig?.pageSize ?: 20, key as K)) {
                is LoadMoreData.Result -> {
                    if (loadStatus == LoadMoreStatus.Refresh) list.clear()
                    list.addAll(data.list)
                    nextKey = data.nextKey
                    status = LoadMoreStatus.NoLoading
                    // Setting value needs the main thread, so scope must dispatch there; e.g. a
                    // first page of 20 with nextKey 2, then a page of 5 with nextKey null, leaves
                    // 25 items and stops loadMore.
                    result.value = LoadMoreData.Result(list.toList(), nextKey)
                }

                is LoadMoreData.Error -> status = LoadMoreStatus.Error
            }
        }
    }
}
