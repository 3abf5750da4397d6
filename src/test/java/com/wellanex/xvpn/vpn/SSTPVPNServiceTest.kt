package com.wellanex.xvpn.vpn

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.vd.dragon.waitFor
import standin.SstpServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowVpnServiceBuilder::class])
class SSTPVPNServiceTest {

    @Test
    fun theSstpTunnelReachesTheServerAndStopEndsTheService() {
        val server = SstpServer.start(0)
        System.setProperty("xvpn.sstp.host", "127.0.0.1")
        System.setProperty("xvpn.sstp.port", server.port().toString())
        // the host's part: the device trusts the server's certificate
        System.setProperty("javax.net.ssl.trustStore", server.keyStore())
        System.setProperty("javax.net.ssl.trustStorePassword", SstpServer.PASSWORD)
        newProcess()
        val manager = VPNManager.sharedManager()
        manager.setApplicationContext(RuntimeEnvironment.getApplication())

        assertTrue(manager.startSSTPTunnel())
        assertEquals(1, manager.currentStatus)
        val (service, _) = startNextService(SSTPVPNService::class.java)
        waitFor { server.requests().isNotEmpty() }
        assertEquals("SSTP_DUPLEX_POST /sra_{BA195980-CD49-458b-9E23-C84EE0ADCD75}/ HTTP/1.1", server.requests()[0])

        assertTrue(manager.stopSSTPTunnel())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        server.stop()
    }
}
