package com.aldavio.startup

import android.content.Context

/**
 * @param isAsync 是否异步
 * delay 延迟
 */
data class Initializer(val isAsync: Boolean, val delay: Long = 0, val invoke: (app: Context) -> Unit)
