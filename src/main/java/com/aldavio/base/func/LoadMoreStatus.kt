package com.aldavio.base.func

/**
 * 加载状态
 */
enum class LoadMoreStatus {
    //无加载
    NoLoading,

    //刷新中
    Refresh,

    //加载中
    LoadMore,

    //错误
    Error
}
