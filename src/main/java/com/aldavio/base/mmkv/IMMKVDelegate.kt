/*
 * Opens the store named by mmkvName on first use, reading MMKVBuilder's crypt key and root path at
 * that moment.
 */
package com.aldavio.base.mmkv

import com.tencent.mmkv.MMKV

abstract class IMMKVDelegate {

    abstract fun mmkvName(): String

    internal val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(mmkvName(), MMKV.SINGLE_PROCESS_MODE, MMKVBuilder.defCryptKey, MMKVBuilder.rootPath)
    }
}
