/*
 * Implementers must define equals and hashCode, and contentEquals falls back to equals.
 */
package com.aldavio.base.base

interface Item {
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
    fun contentEquals(other: Any?): Boolean = equals(other)
}
