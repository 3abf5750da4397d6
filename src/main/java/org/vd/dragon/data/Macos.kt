/*
 * Holds a macOS update record: the download link, a forced-update flag and the version string.
 */
package org.vd.dragon.data

data class Macos(
    val download_url: String,
    val force: Boolean,
    val version: String
)
