package com.wellanex.xvpn.vpn

import android.app.ActivityManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.vd.dragon.waitFor
import pi.AndroidPoint
import sim.v.core.client.XRayProxyClient
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The Go core's part behind pi.AndroidPoint (libgojni is not rebuilt): it keeps the configuration it is started
 * with and counts 3 KB down and 1 KB up between two statistics queries.
 */
@Implements(AndroidPoint::class)
class ShadowAndroidPoint {
    companion object {
        val configs = mutableListOf<String>()
    }
    /**
     * Totals belong to each shadow instance, so every AndroidPoint starts counting from zero.
     */
    private var down = 0L
    private var up = 0L

    @Implementation
    fun startVPN(config: String) { configs.add(config) }

    @Implementation
    fun queryStatistics(tag: String, platformType: String): Long =
        if (tag == "downlink") { down += 3072; down } else { up += 1024; up }
}

/** A new process, as Android gives each start of the app: Robolectric keeps the VPN client's singletons between tests. */
@Suppress("UNCHECKED_CAST")
fun newProcess() {
    // the old process's VPNMonitor threads end with it (else they keep reporting status 3 into the shared live data)
    Thread.getAllStackTraces().filter { (_, stack) -> stack.any { it.className == VPNMonitor::class.java.name } }
        .keys.forEach { it.interrupt(); it.join(1000) }
    // The private fields are reached by reflection, so their names must match the classes.
    VPNManager::class.java.getDeclaredField("g_instance").apply { isAccessible = true }.set(null, null)
    val client = XRayProxyClient::class.java
    (client.getDeclaredField("initialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    (client.getDeclaredField("statusLiveData").apply { isAccessible = true }.get(null) as MutableLiveData<Int?>).value = null
}

/** The ":xVPNService" process in the system's list of running processes (Utils.isVPNProcessAlive, VPNMonitor). */
fun vpnProcess(running: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    // The app's main process is always listed; the VPN process appears only when running is true.
    val names = listOf(app.packageName) + if (running) listOf(app.packageName + ":xVPNService") else emptyList()
    shadowOf(app.getSystemService(ActivityManager::class.java))
        .setProcesses(names.map { ActivityManager.RunningAppProcessInfo(it, 0, null) })
}

/** The system's part in startForegroundService: the next service the app started is created and started in its process. */
fun <T : android.app.Service> startNextService(kind: Class<T>): Pair<ServiceController<T>, Intent> {
    val app = RuntimeEnvironment.getApplication()
    // the network the device is on: its link properties, which Utils.getDnsServers reads
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    // Empty link properties, so the active network reports no DNS servers.
    shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, LinkProperties())
    var intent: Intent? = null
    // Waits for the app's start request and keeps the intent it used.
    waitFor { shadowOf(app).nextStartedService?.also { intent = it } != null }
    // Only XVPNService also marks the ":xVPNService" process as alive.
    if (kind == XVPNService::class.java) vpnProcess(true)
    // Started with flags 0 and startId 1.
    return Robolectric.buildService(kind, intent).create().startCommand(0, 1) to intent!!
}

/** Lets [ms] of time pass on the main thread (timers, debounce), then runs until [done] holds. */
fun passTime(ms: Long, done: () -> Boolean = { true }) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    // Work may still arrive from other threads, so time then advances in 100 ms steps until done
    // holds.
    waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }
}
