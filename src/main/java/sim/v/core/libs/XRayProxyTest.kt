/*
 * Measures the TCP connect delay to each proxy host and port concurrently on the IO dispatcher,
 * keyed by each triple's first element. SpeedTestUtil's sockets are closed first, then one async
 * job per triple runs, and the map is returned only after every job has finished.
 */
package sim.v.core.libs

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object XRayProxyTest {

    private val log: ILogger by lazy { SimLog.create("XRayProxyTest") }

    const val TIME_OUT_DELAY = 0xffff.toLong()

    suspend fun testDelay(proxyList: List<Triple<String, String, Int>>):Map<String, Long> = withContext(Dispatchers.IO) {
        val map = ConcurrentHashMap<String, Long>()
        SpeedTestUtil.closeAllTcpSockets()
        val list = mutableListOf<Deferred<Long?>>()
        proxyList.forEach {
            list.add(async {
                log.d("${it.first} - ${it.second} - ${it.third}")
                var tcping = SpeedTestUtil.tcping(it.second, it.third)
                if (tcping <= -1L) {
                    tcping = TIME_OUT_DELAY
                }
                log.d("${it.first} - ${it.second} - ${it.third} - ${tcping}")
                // Duplicate first elements overwrite each other, so callers must pass unique keys.
                map.put(it.first, tcping)
            })
        }
        list.forEach { it.await() }
        map
    }
}
