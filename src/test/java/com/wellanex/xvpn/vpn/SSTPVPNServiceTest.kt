/*
 * Drives SSTPVPNService through VPNManager against a local SSTP server, with shadows playing the
 * system's VpnService.Builder and VpnService.protect. The first test points the client at the
 * server through system properties and starts the tunnel. It then creates the service the manager
 * asked for, checks the first request line and that protect ran before the socket connected, and
 * stops the tunnel. The second test sets SDK_INT to 26 for one service creation and checks the
 * foreground notification's channel.
 */
package com.wellanex.xvpn.vpn

import android.app.Application
import android.net.VpnService
import android.os.Build
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers
import org.vd.dragon.waitFor
import standin.SstpServer
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowVpnServiceBuilder::class, ShadowProtectingVpnService::class])
class SSTPVPNServiceTest {

    @Test
    fun theSstpTunnelReachesTheServerAndStopEndsTheService() {
        val server = SstpServer.start(0)
        System.setProperty("xvpn.sstp.host", "127.0.0.1")
        // start(0) leaves the port choice to the server, so the port it bound is read back and
        // handed to the client.
        System.setProperty("xvpn.sstp.port", server.port().toString())
        // the host's part: the device trusts the server's certificate
        System.setProperty("javax.net.ssl.trustStore", server.keyStore())
        System.setProperty("javax.net.ssl.trustStorePassword", SstpServer.PASSWORD)
        // newProcess clears the VPNManager and client singletons that Robolectric keeps between
        // tests, so sharedManager below is a fresh instance.
        newProcess()
        val manager = VPNManager.sharedManager()
        manager.setApplicationContext(RuntimeEnvironment.getApplication())

        assertTrue(manager.startSSTPTunnel())
        assertEquals(1, manager.currentStatus)
        // startNextService waits for the start intent the manager issued, then creates and starts
        // that service as the system would.
        val (service, _) = startNextService(SSTPVPNService::class.java)
        waitFor { server.requests().isNotEmpty() }
        assertEquals("SSTP_DUPLEX_POST /sra_{BA195980-CD49-458b-9E23-C84EE0ADCD75}/ HTTP/1.1", server.requests()[0])
        // the tunnel's socket was kept out of the VPN before it connected
        assertEquals(listOf(false), ShadowProtectingVpnService.connectedWhenProtected)

        assertTrue(manager.stopSSTPTunnel())
        // Running the main looper lets the stop reach the service before its stopped-by-self flag
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        server.stop()
    }

    @Test
    fun onApi26TheForegroundNotificationHasItsChannel() {
        val app = RuntimeEnvironment.getApplication()
        // the system's part: the app holds the permission its manifest declares for its not-exported receivers
        shadowOf(app).grantPermissions(app.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION")
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field that ReflectionHelpers overwrites; the finally block
        // restores it so later tests see the configured level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 26)
        try {
            val service = Robolectric.buildService(SSTPVPNService::class.java).create().get()
            assertEquals("sstp_vpn_forground_id", shadowOf(service).lastForegroundNotification.channelId)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}

/** The system's VpnService.protect, noting for each socket whether it was already connected. */
@Implements(VpnService::class)
class ShadowProtectingVpnService : ShadowVpnService() {
    companion object {
        /**
         * Shared by every shadow instance and never cleared, so entries build up over the whole
         * test run.
         */
        val connectedWhenProtected = mutableListOf<Boolean>()
    }

    @Implementation
    public override fun protect(socket: Socket): Boolean {
        connectedWhenProtected.add(socket.isConnected)
        // Returning true tells the caller the socket was kept out of the VPN.
        return true
    }
}
