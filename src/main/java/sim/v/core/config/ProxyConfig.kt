/*
 * Keeps the proxy list, the current proxy and the VPN mode as strings in an MMKV store named
 * ProxyConfig, and each value is read and written through a delegated property. The mode defaults
 * to Rule and is stored by its enum name.
 */
package sim.v.core.config

import com.aldavio.base.mmkv.IMMKVDelegate
import com.aldavio.base.mmkv.MMKVDelegate
import sim.v.core.client.VPNMode

object ProxyConfig : IMMKVDelegate() {

    override fun mmkvName(): String = "ProxyConfig"

    private var proxyListJson by MMKVDelegate(String::class, "")

    private var currentProxyJson by MMKVDelegate(String::class, "")

    private var proxyModeRule by MMKVDelegate(String::class, VPNMode.Rule.name)

    fun getProxyList(): String = proxyListJson

    fun saveProxyList(list: String) {
        proxyListJson = list
    }

    fun getCurrentProxy(): String = currentProxyJson

    fun saveCurrentProxy(proxy: String) {
        currentProxyJson = proxy
    }

    /**
     * valueOf throws IllegalArgumentException if the stored name matches no VPNMode constant.
     */
    fun getProxyMode(): VPNMode = VPNMode.valueOf(proxyModeRule)

    fun setProxyModeRule(mode: VPNMode) {
        proxyModeRule = mode.name
    }
}
