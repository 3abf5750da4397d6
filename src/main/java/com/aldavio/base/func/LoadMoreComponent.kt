/*
 * A paged loading contract: refresh and loadMore start loads, and observe registers a callback for
 * results tied to a lifecycle owner.
 */
package com.aldavio.base.func

import androidx.lifecycle.LifecycleOwner

interface LoadMoreComponent<K : Any, T> {
    fun refresh()

    fun loadMore()

    fun observe(owner: LifecycleOwner, observer: (LoadMoreData.Result<K, T>) -> Unit)
}
