/*
 * Checks the order in which SimStartup.onCreate runs its blocks. syncStartup blocks have run by
 * the time onCreate returns, and asyncStartup blocks are posted to the main looper. A block given
 * a delay of 1000 waits until that much looper time has passed.
 */
package com.aldavio.startup

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimStartupTest {

    @Test
    fun syncInitializersRunAtOnceAndAsyncOnesOnTheMainLoopAfterTheirDelay() {
        val calls = mutableListOf<String>()
        SimStartup.onCreate(RuntimeEnvironment.getApplication()) {
            // Registered first but delayed, so it still runs last: the order follows the delay,
            // not registration.
            asyncStartup(delay = 1000) { calls += "delayed" }
            syncStartup { calls += "sync" }
            asyncStartup { calls += "async" }
        }
        assertEquals(listOf("sync"), calls)
        // idle() runs only tasks already due, so the undelayed async block runs while the delayed
        // one still waits.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sync", "async"), calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("sync", "async", "delayed"), calls)
    }
}
