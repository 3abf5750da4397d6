package com.aldavio.base.mmkv

/**
 * Settings of the stores; they are kept for every IMMKVDelegate that opens its store afterwards
 */
class MMKVBuilder {

    fun setDefCryptKey(key: String) {
        defCryptKey = key
    }

    fun setRootPath(path: String) {
        rootPath = path
    }

    internal companion object {
        @Volatile
        var defCryptKey: String? = null

        @Volatile
        var rootPath: String? = null
    }
}
