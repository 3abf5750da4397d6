/*
 * Extension helpers that turn numbers and strings into display text: kilobyte sizes, money in
 * cents, rounded decimals, dates, durations and digest hex.
 */
package com.aldavio.base.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * For example, 4.KB is 4 * 1024L = 4096. The Long multiply avoids Int overflow for large counts.
 */
val Int.KB: Long
    get() = this * 1024L

/**
 * 分 -> 元，两位小数
 */
fun Int.formatCent(): String = BigDecimal(this).movePointLeft(2).setScale(2).toPlainString()

/**
 * 保留scale位小数，四舍五入
 */
fun Float.formatScale(scale: Int): String = toBigDecimal().setScale(scale, RoundingMode.HALF_UP).toPlainString()

/**
 * 秒级时间戳
 */
fun Int.formatSecondDate(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this * TimeUnit.SECOND.value))

/**
 * 毫秒 -> HH:mm:ss
 */
fun Long.toTime(): String {
    val seconds = this / TimeUnit.SECOND.value
    // Hours are not wrapped at a day, so 100 hours prints as "100".
    return "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}

/**
 * 摘要的小写十六进制，algorithm如MD5、SHA-256
 */
fun String.hash(algorithm: String): String =
    MessageDigest.getInstance(algorithm).digest(toByteArray()).joinToString("") { "%02x".format(it) }
