/*
 * Immutable record of a download_url, a version string and a force flag.
 */
package org.vd.dragon.data

data class Ios(val download_url: String,
               val force: Boolean,
               val version: String)
