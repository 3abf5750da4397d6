package org.vd.dragon

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

/** Test helper: the stand-in API server on 127.0.0.1, with the app's address settings pointed at it. */
object StandIn {
    val server: ApiServer by lazy {
        ApiServer.start(0).also {
            System.setProperty("dragon.api.url", it.baseUrl())
            System.setProperty("dragon.ip.url", it.baseUrl() + "ip")
        }
    }
}

/** Runs the main looper until [done] holds (network calls answer on other threads), at most [seconds]. */
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("not reached in $seconds s")
}
