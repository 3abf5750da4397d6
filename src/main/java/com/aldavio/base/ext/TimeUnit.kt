/*
 * YEAR is 365 days: 365 × 86,400,000 = 31,536,000,000.
 */
package com.aldavio.base.ext

/**
 * 毫秒
 */
enum class TimeUnit(val value: Long) {
    SECOND(1_000L),
    MINUTE(60_000L),
    HOUR(3_600_000L),
    DAY(86_400_000L),
    YEAR(31_536_000_000L)
}
