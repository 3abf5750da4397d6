package org.vd.dragon.proxy

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.vd.dragon.data.ProxyListData
import sim.v.core.viewmodel.OnProxyMapper

val onProxyListDataMapper = object : OnProxyMapper<ProxyListData> {
    
    private val gson by lazy {
        Gson()
    }

    override fun toProxy(
        proxy: String
    ): ProxyListData {
        return gson.fromJson(
            proxy, ProxyListData::class.java
        )
    }

    override fun toProxyList(
        proxy: String
    ): List<ProxyListData> {
        val type = object : TypeToken<List<ProxyListData>>() {}.type
        return kotlin.runCatching {
            gson.fromJson<List<ProxyListData>>(
                proxy, type
            ) ?: emptyList()
        }.getOrElse {
            emptyList()
        }
    }

    override fun getUrl(
        proxy: ProxyListData
    ): String {
        return proxy.url
    }

    override fun getName(
        proxy: ProxyListData
    ): String {
        return proxy.name
    }
    
    override fun getServer(proxy: ProxyListData): String {
        return proxy.server
    }
    
    override fun getPort(proxy: ProxyListData): Int {
        return proxy.port
    }
    
    override fun onSelected(
        proxy: ProxyListData,
        select: Boolean
    ) {
        proxy.select = select
    }

    override fun onEqual(proxy1: ProxyListData, proxy2: ProxyListData): Boolean {
        return proxy1.name == proxy2.name && proxy1.url == proxy2.url
    }

    override fun listToJson(proxyList: List<ProxyListData>): String {
        return gson.toJson(
            proxyList
        )
    }
    
    override fun proxyToJson(proxy: ProxyListData): String {
        return gson.toJson(proxy)
    }
    
    override fun onDelay(proxy: ProxyListData, delay: Long) {
        proxy.delay = delay.toInt()
    }
    
    /**
     * 需要测试延迟，返回 true
     */
    override fun needTestDelay(): Boolean {
        return true
    }
}
