/*
 * Calls onEnd on each downward scroll event that finds the list unable to scroll further down, so
 * it can fire more than once at the end.
 */
package com.aldavio.base.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * 向下滑动到底部时回调
 */
fun RecyclerView.scrollEnd(onEnd: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                onEnd()
            }
        }
    })
}
