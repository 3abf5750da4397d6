/*
 * Measures TCP connect time to a host and port. Each in-flight socket is kept in a concurrent set
 * so that closeAllTcpSockets can abort pending probes from another thread.
 */
package sim.v.core.libs

import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap

object SpeedTestUtil {
    private const val TIMEOUT_MILLIS = 5000

    private val openSockets = ConcurrentHashMap.newKeySet<Socket>()

    /**
     * 关闭所有还未结束的tcping连接
     */
    fun closeAllTcpSockets() {
        openSockets.forEach { socket ->
            openSockets.remove(socket)
            // Closing a socket that is blocked in connect makes connect throw, so the aborted
            // tcping returns -1.
            runCatching { socket.close() }
        }
    }

    /**
     * TCP连接耗时（毫秒），失败返回-1
     */
    fun tcping(host: String, port: Int): Long {
        val socket = Socket()
        openSockets.add(socket)
        return try {
            // The name is resolved here, before the clock starts, so only the connect is timed. An
            // unresolved host makes connect throw, and tcping returns -1. The elapsed nanoseconds
            // are truncated to whole milliseconds, so 1999999 ns gives 1.
            val address = InetSocketAddress(host, port)
            val start = System.nanoTime()
            socket.connect(address, TIMEOUT_MILLIS)
            (System.nanoTime() - start) / 1_000_000
        } catch (e: Exception) {
            -1L
        } finally {
            openSockets.remove(socket)
            runCatching { socket.close() }
        }
    }
}
