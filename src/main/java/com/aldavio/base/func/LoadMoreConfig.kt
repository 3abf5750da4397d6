/*
 * Pairs a page size with a page key of caller-chosen type K.
 */
package com.aldavio.base.func

class LoadMoreConfig<K>(val pageSize: Int, val pageKey: K)
