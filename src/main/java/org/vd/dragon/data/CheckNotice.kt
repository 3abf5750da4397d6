/*
 * Pairs a status flag with a Notice for a notice check.
 */
package org.vd.dragon.data

data class CheckNotice(
    val status: Boolean,
    val notice: Notice
)
