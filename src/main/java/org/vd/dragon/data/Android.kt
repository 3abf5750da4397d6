/*
 * Holds an Android update record and tells whether its version is newer than the installed build.
 */
package org.vd.dragon.data

import org.vd.dragon.BuildConfig

data class Android(
    val download_url: String,
    val force: Boolean,
    val version: String
) {
    fun hasNewVersion(): Boolean {
        return kotlin.runCatching {
            convertVersion(version) > convertVersion(BuildConfig.VERSION_NAME)
        }.getOrDefault(this.version != BuildConfig.VERSION_NAME)
    }

    private fun convertVersion(ver:String):Int {
        // major, minor and patch, each part up to 999: "1.1.10" > "1.1.2"
        return ver.split(".").plus(listOf("0", "0")).take(3).fold(0) { acc, part -> acc * 1000 + part.toInt() }
    }
}
