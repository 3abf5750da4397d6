/*
 * Random string of length characters drawn one by one from the 62 letters and digits; a length of
 * zero or less gives an empty string.
 */
package com.aldavio.base.ext

object SimRandom {
    private const val CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    fun randomEngineCode(length: Int): String = (1..length).map { CHARS.random() }.joinToString("")
}
