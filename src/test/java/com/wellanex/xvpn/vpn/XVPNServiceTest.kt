/*
 * Exercises XVPNService through its broadcasts and checks Utils.UUID under Robolectric. The first
 * test registers a receiver for "vpn_app" and starts the service with a trojan link. It then sends
 * "vpn_service" broadcasts whose action extra picks the request: 2 asks for status, 4 for
 * statistics echoing the caller's hash, and 1 stops. Replies with action 0 carry the status and
 * the link. The second test withholds the phone id, the Wi-Fi state and Bluetooth, so only the
 * Android id fills the UUID.
 */
package com.wellanex.xvpn.vpn

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowVpnServiceBuilder::class])
class XVPNServiceTest {

    @Test
    fun theServiceAnswersStatusStopAndStatisticsOnItsBroadcasts() {
        val app = RuntimeEnvironment.getApplication()
        // the host's part: the active network's properties, which Utils.getDnsServers reads
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, LinkProperties())
        val received = mutableListOf<Intent>()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received.add(intent) }
        }, IntentFilter("vpn_app"), Context.RECEIVER_NOT_EXPORTED)
        val uri = "trojan://secret@127.0.0.1:4443?sni=t.example#Node"
        val start = Intent(app, XVPNService::class.java).putExtra("uri", uri).putExtra("isGlobalMode", true)
        Robolectric.buildService(XVPNService::class.java, start).create().startCommand(0, 1)
        fun send(action: Int, hash: String? = null) {
            // setPackage limits delivery to this app's own receivers.
            app.sendBroadcast(Intent("vpn_service").setPackage(app.packageName).putExtra("action", action)
                .apply { if (hash != null) putExtra("hash", hash) })
            // Idling the main looper delivers the request and any reply before the caller inspects
            // received.
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun statuses() = received.filter { it.getIntExtra("action", -1) == 0 }

        shadowOf(Looper.getMainLooper()).idle()
        // Replies sent during start-up are dropped, so the checks below see only answers to these
        // requests.
        received.clear()
        send(2)
        val status = statuses().last()
        assertEquals(uri, status.getStringExtra("uri"))
        // The running service reports status 2; after the stop request (action 1) it reports 3
        // with the same link.
        assertEquals(2, status.getIntExtra("status", -1))

        send(4, "VPN_STATISTICS_KEY")
        val stats = received.last { it.getIntExtra("action", -1) == 4 }
        assertEquals("VPN_STATISTICS_KEY", stats.getStringExtra("hash"))
        for (key in listOf("downloadlink", "uploadlink", "mdownloadlink", "muploadlink")) {
            // Only the type is checked: each counter must be a Long, whatever its value.
            assertTrue(key, stats.extras!!.get(key) is Long)
        }

        send(1)
        assertEquals(3, statuses().last().getIntExtra("status", -1))
        assertEquals(uri, statuses().last().getStringExtra("uri"))
    }

    @Test
    fun theUniqueIdIsBuiltForARegularAppOnADeviceWithoutBluetooth() {
        val app = RuntimeEnvironment.getApplication()
        // the device's part: the phone's id is kept from regular apps (Android 10 and newer), the Wi-Fi state from
        // an app without ACCESS_WIFI_STATE; the device has no Bluetooth
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setReadPhoneStatePermission(false)
        shadowOf(app.getSystemService(WifiManager::class.java)).setAccessWifiStatePermission(false)
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c9a1b2d4e6f70")
        // Every part but the Android id is empty here, which leaves only the separators around it.
        assertEquals("||5f3c9a1b2d4e6f70||||", Utils.UUID(app))
    }
}
