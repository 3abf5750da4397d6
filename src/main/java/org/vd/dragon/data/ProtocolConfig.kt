/*
 * Holds three string settings read as a unit, and two instances are equal only when all three
 * strings match.
 */
package org.vd.dragon.data

data class ProtocolConfig(
    val privacy_policy: String,
    val tg_url: String,
    val user_policy: String
)
