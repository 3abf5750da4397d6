/*
 * Checks that tcping to a listening loopback port returns a non-negative time, and -1 for a port
 * whose socket was already closed.
 */
package sim.v.core.libs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket

class SpeedTestUtilTest {

    @Test
    fun tcpingTimesAnOpenPortAndGivesMinusOneForAClosedOne() {
        val closedPort = ServerSocket(0).use { it.localPort }
        ServerSocket(0).use { server ->
            assertTrue(SpeedTestUtil.tcping("127.0.0.1", server.localPort) >= 0)
        }
        assertEquals(-1L, SpeedTestUtil.tcping("127.0.0.1", closedPort))
    }
}
