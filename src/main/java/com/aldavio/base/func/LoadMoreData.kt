/*
 * Models one page-load outcome: a Result with items and an optional next key, or an Error that may
 * still carry items.
 */
package com.aldavio.base.func

import kotlin.collections.emptyList

sealed class LoadMoreData<K : Any, T> private constructor() {
    //正常结果
    class Result<K : Any, T>(val list: List<T>, val nextKey: K? = null) : LoadMoreData<K, T>()

    //错误
    class Error<K : Any, T>(val list: List<T> = emptyList()) : LoadMoreData<K, T>()
}
