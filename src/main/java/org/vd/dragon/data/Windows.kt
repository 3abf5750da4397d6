/*
 * Immutable value pairing a version string with its download URL and force flag.
 */
package org.vd.dragon.data

data class Windows(
    val download_url: String,
    val force: Boolean,
    val version: String
)
