/*
 * Holds one pricing option's strings and integer amounts, with value equality and copy() that the
 * data class generates from every field.
 */
package org.vd.dragon.data

data class Price(
    val discount: String,
    val key: String,
    val price: Int,
    val time: Int,
    val type: Int,
    val give_day: Int,
    val appStome: String
)
