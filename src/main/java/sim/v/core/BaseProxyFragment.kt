/*
 * Starts the proxy client in the subclass's chosen mode and forwards its status and traffic
 * figures to subclass hooks. Status and statistics observers are tied to the view lifecycle, and
 * statistics polling starts on connect and stops on disconnect only when the subclass opts in.
 */
package sim.v.core

import com.aldavio.base.base.BaseFragment
import androidx.viewbinding.ViewBinding
import com.wellanex.xvpn.vpn.Callback
import sim.v.core.client.VPNMode
import sim.v.core.client.XRayProxyClient

abstract class BaseProxyFragment<VB: ViewBinding>: BaseFragment<VB>() {

    abstract fun defaultVPNMode(): VPNMode

    abstract fun openListenerStatistics(): Boolean

    abstract fun onConnected()

    abstract fun onDisconnected()

    abstract fun onConnecting()

    open fun onStatistics(curDownByte: Long, curUpByte: Long) {}
    override fun initialize() {
        // Runs in initialize, so the client already exists when initData attaches observers.
        XRayProxyClient.initialize(requireContext(), defaultVPNMode())
    }

    override fun initData() {
        initProxy()
    }

    private fun initProxy() {
        // Status: 1 = connecting, 2 = connected, anything else = disconnected
        XRayProxyClient.statusLiveData().observe(viewLifecycleOwner) {
            when(it) {
                Callback.K_Connecting -> onConnecting()
                Callback.K_Connected -> {
                    onConnected()
                    if (openListenerStatistics()) {
                        XRayProxyClient.startListenerStatistics()
                    }
                }
                else -> {
                    onDisconnected()
                    if (openListenerStatistics()) {
                        XRayProxyClient.stopListenerStatistics()
                    }
                }
            }
        }
        XRayProxyClient.statisticsLiveData.observe(viewLifecycleOwner) {
            // The pair's first value goes to the download argument and its second to upload.
            onStatistics(it.first, it.second)
        }
    }
}
