/*
 * Entry points for one-time setup: one hands the context to DimensExt, the other initializes MMKV,
 * then runs the optional block on a new MMKVBuilder.
 */
package com.aldavio.base

import android.content.Context
import com.aldavio.base.ext.DimensExt
import com.aldavio.base.mmkv.MMKVBuilder
import com.tencent.mmkv.MMKV

object SimBase {

    fun initDimens(context: Context) {
        DimensExt.init(context)
    }

    fun initMMKV(context: Context, builder: MMKVBuilder.() -> Unit = {}) {
        MMKV.initialize(context)
        MMKVBuilder().let(builder)
    }
}
