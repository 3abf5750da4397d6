/*
 * Drives the home tab's connect toggle through a whole connection under Robolectric. Shadows take
 * the place of the system VPN builder, and ShadowAndroidPoint records each config the tunnel is
 * given. connect starts a new process state, starts the app with nodes, drags the toggle on,
 * accepts the system's consent dialog, starts the service the app asked for and lets time pass
 * until XRayProxyClient reports connected. The tests then check the service's start intent and the
 * last recorded config, and move time forward with passTime, some with a condition to wait for.
 */
package org.vd.dragon.home

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import com.wellanex.xvpn.vpn.ShadowAndroidPoint
import com.wellanex.xvpn.vpn.ShadowVpnServiceBuilder
import com.wellanex.xvpn.vpn.VPNManager
import com.wellanex.xvpn.vpn.XVPNService
import com.wellanex.xvpn.vpn.newProcess
import com.wellanex.xvpn.vpn.passTime
import com.wellanex.xvpn.vpn.startNextService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.vd.base.MainActivity
import org.vd.dragon.StandIn
import org.vd.dragon.home.navigation.Tab1Fragment
import org.vd.dragon.mine.ChangeModeFragment
import org.vd.dragon.router.NavRouter
import org.vd.dragon.proxy.onProxyListDataMapper
import org.vd.dragon.home
import org.vd.dragon.startAppWithNodes
import org.vd.dragon.waitFor
import sim.v.core.client.XRayProxyClient
import sim.v.core.config.ProxyConfig

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnServiceBuilder::class, ShadowAndroidPoint::class])
class HomeToggleTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once before the class's tests, so every test starts with the same notice
            // setting on the server.
            StandIn.server.setNotice(false, "", "")
        }
    }

    /** The user's drag of the toggle's thumb up (on) or down (off). */
    private fun Tab1Fragment.drag(on: Boolean) {
        val thumb = binding.includeHomeToggle.ivToggleThumb
        val dp = resources.displayMetrics.density
        // Moves from the thumb's current y to 100 dp above the top for on, or 200 dp below it for
        // off. With density 2 and thumb.y 300, on gives dy = -300 - 200 = -500.
        val dy = if (on) -thumb.y - 100 * dp else -thumb.y + 200 * dp
        val t = SystemClock.uptimeMillis()
        // Only a down and an up are sent, 100 ms apart, with the up offset by dy from the down
        // point in the thumb's coordinates.
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 50f, 0))
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 50f + dy, 0))
    }

    /** The system's consent dialog for a VPN, accepted by the user. */
    private fun MainActivity.consent() {
        val activity = shadowOf(this)
        // The app starts the consent activity for a result; the test waits for that request and
        // then answers it with RESULT_OK.
        waitFor { activity.peekNextStartedActivityForResult() != null }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
    }

    /** From a started app, the toggle connects through the chosen node, with the system's part played. */
    private fun connect(beforeStart: () -> Unit = {}): Triple<NavHostFragment, ServiceController<XVPNService>, Intent> {
        newProcess()
        // beforeStart runs after newProcess and before the app starts, so set-up made there comes
        // before the app exists.
        beforeStart()
        val (controller, host) = startAppWithNodes()
        host.home.drag(on = true)
        controller.get().consent()
        // Starts the service the app asked for, returning its controller and the intent it was
        // started with.
        val (service, intent) = startNextService(XVPNService::class.java)
        passTime(1000) { XRayProxyClient.isConnected() }
        return Triple(host, service, intent)
    }

    @Test
    fun theToggleConnectsThroughTheChosenNodeCountsTheTimeShowsTheSpeedsAndDisconnects() {
        // Holds the download figure the early callback reports. 3072 is 3 × 1024, matching the
        // "3.00KB/s" shown later.
        var early = 0L
        val (host, service, intent) = connect {
            // a statistics callback set before the app gives the manager its context
            VPNManager.sharedManager().setOnVPNStatisticsCallback("early") { down, _, _, _ -> early = down }
        }
        val home = host.home
        VPNManager.sharedManager().getStatistics("early")
        passTime(100) { early == 3072L }
        // The chosen node: the service's "uri" extra must be its URL, and the last tunnel config
        // must name its port.
        val node = onProxyListDataMapper.toProxy(ProxyConfig.getCurrentProxy())!!
        assertEquals(node.url, intent.getStringExtra("uri"))
        assertTrue(ShadowAndroidPoint.configs.last().contains("\"port\":${node.port}"))

        // A string comparison works here because the time is zero-padded to a fixed width, so
        // "00:00:03" >= "00:00:02".
        passTime(3000) { XRayProxyClient.isConnected() && home.binding.tvConnectTime.text.toString() >= "00:00:02" }
        passTime(1000) { home.binding.tvDownloadSpeed.text.toString() == "3.00KB/s" }
        assertEquals("1.00KB/s", home.binding.tvUpSpeed.text.toString())

        // Dragging off must stop the service by itself, put the thumb back at translation 0 and
        // show a zero speed.
        home.drag(on = false)
        passTime(1500) { !XRayProxyClient.isConnected() && home.binding.tvDownloadSpeed.text.toString() == "0.00KB/s" }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(0f, home.binding.includeHomeToggle.ivToggleThumb.translationY)
        assertFalse(XRayProxyClient.isConnected())
    }

    @Test
    fun switchingTheModeWhileConnectedRestartsTheTunnelWithTheOtherRouting() {
        val (host, first, intent) = connect()
        // Without global mode, the tunnel config carries "geoip:cn"; the assertion ties the two
        // together either way.
        val wasGlobal = intent.getBooleanExtra("isGlobalMode", false)
        assertEquals(!wasGlobal, ShadowAndroidPoint.configs.last().contains("geoip:cn"))
        NavRouter.Mode.changeMode(host.home)
        waitFor { host.childFragmentManager.primaryNavigationFragment is ChangeModeFragment }
        val modes = (host.childFragmentManager.primaryNavigationFragment as ChangeModeFragment).binding.rvMode
        // Measuring and laying out the list on each poll gives it its child views; there are two
        // modes.
        waitFor { modes.measure(0, 0); modes.layout(0, 0, 1080, 2000); modes.childCount == 2 }
        modes.getChildAt(if (wasGlobal) 0 else 1).performClick()   // Smart (rule) mode, Global mode

        // 600 ms is more than the half second changeURL waits, so the first service has stopped
        // and the restart has been asked for.
        passTime(600)
        assertTrue(shadowOf(first.get()).isStoppedBySelf)
        val (_, restart) = startNextService(XVPNService::class.java)
        // The restart flips the mode and keeps the node's URL, and the config's "geoip:cn" flips
        // with it.
        assertEquals(!wasGlobal, restart.getBooleanExtra("isGlobalMode", wasGlobal))
        assertEquals(intent.getStringExtra("uri"), restart.getStringExtra("uri"))
        assertEquals(wasGlobal, ShadowAndroidPoint.configs.last().contains("geoip:cn"))
        passTime(1000) { XRayProxyClient.isConnected() }

        // a switch whose stop the service answers only after the half second changeURL waits: the restart waits for it
        first.destroy()
        val app = first.get().application
        // The service's "vpn_service" receiver is taken out, so the stop answer reaches the app
        // only when the test delivers it, later than changeURL's wait.
        val late = shadowOf(app).registeredReceivers.single { it.intentFilter.hasAction("vpn_service") }.broadcastReceiver
        app.unregisterReceiver(late)
        XRayProxyClient.setCurrentProxyUri(restart.getStringExtra("uri")!!)
        passTime(700)
        // The late answer arrives after 700 ms; the next service started must still carry the
        // restart's URL.
        late.onReceive(app, Intent("vpn_service").putExtra("action", 1))
        assertEquals(restart.getStringExtra("uri"), startNextService(XVPNService::class.java).second.getStringExtra("uri"))
        passTime(1000) { XRayProxyClient.isConnected() }
    }
}
