/*
 * Checks the number, date, hash and e-mail helpers under Robolectric with a plain Application,
 * pinning exact rounding, padding and output strings.
 */
package com.aldavio.base.ext

import android.app.Application
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormatExtTest {

    @Test
    fun pricesAndRatesAreFormattedWithFixedDecimals() {
        // formatCent reads the integer as cents: 999 becomes 9.99, and 5 gets a leading zero as
        // 0.05.
        assertEquals("9.99", 999.formatCent())
        assertEquals("0.05", 5.formatCent())
        assertEquals("120.00", 12000.formatCent())
        assertEquals("1.50", 1.5f.formatScale(2))
        assertEquals("0.6667", (2f / 3f).formatScale(4))
        // 999 divided by 30 and then by 100 is 0.333, which prints to four places with a trailing
        // zero as 0.3330.
        assertEquals("0.3330", (999 * 1f / (1 * 30f) / 100f).formatScale(4))
    }

    @Test
    fun secondTimestampsAreFormattedAsDates() {
        val zone = TimeZone.getDefault()
        // The expected text is given in UTC, so the default zone is switched here and restored in
        // finally, leaving other tests unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // The receiver is a count of seconds, not milliseconds, and the newline in the pattern
            // is kept in the output.
            assertEquals("2023/11/14\n22:13:20", 1700000000.formatSecondDate("yyyy/MM/dd\nHH:mm:ss"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun md5SignAndEmailCheck() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".hash("MD5"))
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", "".hash("MD5"))
        // The rejected inputs show that an address needs an @, a dot after it and no spaces.
        assertTrue(Formatter.checkEmail("user.name@example.com"))
        assertFalse(Formatter.checkEmail("username"))
        assertFalse(Formatter.checkEmail("user@example"))
        assertFalse(Formatter.checkEmail("user name@example.com"))
    }
}
