/*
 * Immutable data class holding a trade number, an integer type and a URL.
 */
package org.vd.dragon.data

data class PayCheckout(
    val trade_no: String,
    val type: Int,
    val url: String
)
