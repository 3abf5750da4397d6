/*
 * Load-more rows compare their contents through the supertype's contentEquals, unchanged.
 */
package com.aldavio.base.base

interface LoadMoreItem: MultiItem {
    override fun contentEquals(other: Any?): Boolean {
        return super.contentEquals(other)
    }
}
