/*
 * Formats a duration as a count of the largest TimeUnit it reaches, plus a unit word translated
 * through language(). The division truncates. Negative values, or values below one SECOND, give
 * "0" joined to the second word without a space.
 */
package org.vd.base.lib

import com.aldavio.base.ext.TimeUnit

fun Long.convertToTime(): String {
    val SECOND = "秒".language()
    val MINUTE = "分钟".language()
    val HOUR = "小时".language()
    val DAY = "天".language()
    val YEAR = "年".language()
    return when {
        this < 0 -> {
            "0$SECOND"
        }

        this >= TimeUnit.YEAR.value -> {
            "${this / TimeUnit.YEAR.value} $YEAR"
        }

        this >= TimeUnit.DAY.value -> {
            "${this / TimeUnit.DAY.value} $DAY"
        }

        this >= TimeUnit.HOUR.value -> {
            "${this / TimeUnit.HOUR.value} $HOUR"
        }

        this >= TimeUnit.MINUTE.value -> {
            "${this / TimeUnit.MINUTE.value} $MINUTE"
        }

        this >= TimeUnit.SECOND.value -> {
            "${this / TimeUnit.SECOND.value} $SECOND"
        }

        else -> {
            "0$SECOND"
        }
    }
}
