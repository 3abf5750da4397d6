/*
 * Both forms build a ViewModelLoadMoreComponent and pass it the ViewModel's viewModelScope; the
 * first passes an explicit config, while the second leaves the config to the constructor's default
 * and lets the loader take a nullable key.
 */
package com.aldavio.base.func

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

fun <K : Any, T> ViewModel.loadMore(loadMoreConfig: LoadMoreConfig<K>, loadMore: suspend (pageSize: Int, nextKey: K) -> LoadMoreData<K, T>): LoadMoreComponent<K, T> {
    return ViewModelLoadMoreComponent(loadMoreConfig, viewModelScope, loadMore)
}

fun <K : Any, T> ViewModel.loadMore(loadMore: suspend (pageSize: Int, nextKey: K?) -> LoadMoreData<K, T>): LoadMoreComponent<K, T> {
    return ViewModelLoadMoreComponent(scope = viewModelScope, loadMore = loadMore)
}
