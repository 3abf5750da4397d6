/*
 * Wraps the shared VPNManager as one app-wide client. initialize runs setup only once: it
 * registers a status callback that feeds statusLiveData, sets the context and applies the routing
 * mode. toggle uses the stored proxy URI, asks for VPN permission through an activity result if
 * needed, and starts or stops the tunnel. startListenerStatistics polls traffic once a second into
 * statisticsLiveData until stopListenerStatistics cancels it. Start and stop return a success flag
 * paired with a fixed failure message.
 */
package sim.v.core.client

import android.app.Activity
import android.content.Context
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.wellanex.xvpn.vpn.Callback
import com.wellanex.xvpn.vpn.VPNManager
import com.aldavio.base.util.launchActivityForResult
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import sim.v.core.libs.SimLog

object XRayProxyClient {

    internal val log by lazy {
        SimLog.create("XRayProxyClient")
    }

    // config
    private val initialized = AtomicBoolean(false)
    private val currentProxyUri = AtomicReference<String?>()
    private val isUserInterface = AtomicBoolean(false)

    // vpn status
    private val statusLiveData = MutableLiveData<Int>()
    val statisticsLiveData = MutableLiveData<Pair<Long, Long>>()

    private const val VPN_STATISTICS_KEY = "VPN_STATISTICS_KEY"
    private var listenerStatisticsJob: Job? = null
    private val scope by lazy {
        MainScope()
    }

    /**
     * VPN statistics callback
     */
    internal val onVPNStatisticsCallback by lazy {
        VPNManager.VPNStatisticsCallback { downlinkSpeed, uplinkSpeed, downlinkTotal, uplinkTotal ->
            log.d("VPNStatisticsCallback:$downlinkSpeed - $uplinkSpeed")
            // Only the two speeds are published and the totals are dropped; postValue lets this
            // callback run off the main thread.
            statisticsLiveData.postValue(downlinkSpeed to uplinkSpeed)
        }
    }

    fun initialize(context: Context, vpnMode: VPNMode = VPNMode.Rule) {
        // compareAndSet lets only the first call do setup, so a later call with a different
        // vpnMode changes nothing.
        if (!initialized.compareAndSet(false, true)) return
        val sharedManager = VPNManager.sharedManager()

        // VPN status callback
        sharedManager.setVPNConectionStatusCallback { status ->
            statusLiveData.postValue(status)
        }
        sharedManager.setApplicationContext(context)

        setVPNMode(vpnMode)
    }

    fun stopListenerStatistics() {
        listenerStatisticsJob?.cancel()
        // Publishing 0 to 0 makes observers show no traffic once polling stops.
        statisticsLiveData.postValue(0L to 0L)
    }

    fun startListenerStatistics() {
        // Cancelling any earlier job first keeps at most one polling loop running.
        listenerStatisticsJob?.cancel()
        listenerStatisticsJob = scope.launch {
            val sharedManager = VPNManager.sharedManager()
            sharedManager.setOnVPNStatisticsCallback(VPN_STATISTICS_KEY, onVPNStatisticsCallback)
            while (true) {
                // The return value is ignored; figures arrive through the callback registered
                // under the same key.
                sharedManager.getStatistics(VPN_STATISTICS_KEY)
                delay(1000)
            }
        }
    }

    /**
     * Each call builds a new LiveData. A status must hold for 1000 ms before it is emitted, and
     * repeats are dropped, so quick Connecting and Connected flips collapse into the last one.
     */
    fun statusLiveData(): LiveData<Int> = statusLiveData.asFlow()
        .debounce(1000)
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Reads the raw, undebounced value; returns false until a first status has been applied.
     */
    fun isConnected(): Boolean = statusLiveData.value?.let {
        it == Callback.K_Connected
    } ?: false

    /**
     * 设置当前代理地址
     * @param uri proxy uri
     */
    fun setCurrentProxyUri(uri: String) {
        currentProxyUri.set(uri)
        // 如果已连接，修改URL
        VPNManager.sharedManager().apply {
            // The new URL is pushed only to a connected tunnel; otherwise it is just stored for
            // the next start.
            if (currentStatus == Callback.K_Connected) {
                isUserInterface.set(false)
                changeURL(uri)
            }
        }
    }

    /**
     * 设置VPN规则模式
     */
    fun setVPNMode(rule: VPNMode) {
        isUserInterface.set(false)
        VPNManager.sharedManager().setGlobalMode(rule == VPNMode.Global)
    }

    /**
     * 强制停止
     */
    fun forceStop(): Pair<Boolean, String> {
        isUserInterface.set(true)
        return stop()
    }

    /**
     * 根据当前选中地址连接vpn
     */
    suspend fun toggle(activity: FragmentActivity): Pair<Boolean, String> {
        val result = toggleVPN(activity)
        if (!result.first) {
            // Posting disconnected on failure moves observers out of a connecting state; success
            // leaves status to the manager's callback.
            statusLiveData.postValue(Callback.K_Disconnected)
        }
        return result
    }

    /**
     * 连接或关闭vpn
     */
    private suspend fun toggleVPN(activity: FragmentActivity): Pair<Boolean, String> {
        // A toggle while connecting is rejected rather than starting or stopping anything.
        if (VPNManager.sharedManager().currentStatus == Callback.K_Connecting)
            return false to "连接中"
        isUserInterface.set(true)
        return when (VPNManager.sharedManager().currentStatus) {
            Callback.K_Connected -> stop()
            else -> start(activity)
        }
    }

    /**
     * 开始连接vpn
     */
    private suspend fun start(activity: FragmentActivity): Pair<Boolean, String> {
        val uri = currentProxyUri.get()
        if (uri.isNullOrEmpty()) return false to "未选择节点"
        // A null intent means permission is already granted, so the tunnel starts at once;
        // otherwise the system consent screen is shown and the tunnel starts only on RESULT_OK.
        val intent = VpnService.prepare(activity)
        if (intent == null) {
            // The message is always "启动失败", so it is meaningful only when the flag is false.
            return VPNManager.sharedManager().startTunnel(uri) to "启动失败"
        }
        val result = activity.launchActivityForResult(
            ActivityResultContracts.StartActivityForResult(),
            intent
        )
        return if (result.resultCode == Activity.RESULT_OK) {
            VPNManager.sharedManager().startTunnel(uri) to "启动失败"
        } else false to "启动失败"
    }

    private fun stop(): Pair<Boolean, String> {
        return VPNManager.sharedManager().stopTunnel() to "关闭失败"
    }
}
