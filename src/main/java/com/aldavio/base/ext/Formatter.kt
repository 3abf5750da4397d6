/*
 * Email check in which the whole string must match the platform EMAIL_ADDRESS pattern.
 */
package com.aldavio.base.ext

import android.util.Patterns

object Formatter {
    fun checkEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
