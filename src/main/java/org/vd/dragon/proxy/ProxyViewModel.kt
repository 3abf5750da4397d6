/*
 * Keeps proxy node lists as LiveData on top of BaseProxyViewModel. postProxies turns the loaded
 * nodes into a titled, sectioned list for the list screen and a plain copy for the home screen.
 * loadAllProxy prefers the remote subscription over the cached list. A pick from home or from the
 * list is first posted to changeProxyPlayAd; the selection is committed through setSelectProxy
 * only when the matching Success method runs. homeChangeProxyFailed instead posts an index to
 * restore. onProxyListDataMapper supplies Gson serialization, name-and-url equality, and selection
 * and delay updates.
 */
package org.vd.dragon.proxy

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldavio.base.base.MultiItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.vd.base.lib.language
import org.vd.dragon.R
import org.vd.dragon.config.UserConfig
import org.vd.dragon.data.ProxyListData
import org.vd.dragon.data.ProxyTitle
import org.vd.dragon.repository.RemoteRepository
import sim.v.core.viewmodel.BaseProxyViewModel
import sim.v.core.viewmodel.OnProxyMapper

class ProxyViewModel : BaseProxyViewModel<ProxyListData>() {

    /**
     * Holds ProxyTitle headers, each followed by its nodes, as built by onParseList.
     */
    val proxyNodeList = MutableLiveData<List<MultiItem>>()

    /**
     * 仅提供首页使用的节点列表
     */
    val homeProxyNodeList = MutableLiveData<MutableList<ProxyListData>>()
    /**
     * Position of a node counted among ProxyListData entries only, so titles are not counted.
     */
    val proxyIndex = MutableLiveData<Int>()

    /**
     * Posted by homeChangeProxy and listSelectProxy, and by nothing else here.
     */
    val changeProxyPlayAd = MutableLiveData<ProxyListData>()

    override fun postProxies(proxies: List<ProxyListData>) {
        //将节点列表转换成多类型数据
        val mutableServerList = onParseList(proxies)
        //更新节点列表
        proxyNodeList.postValue(mutableServerList)
        //更新仅首页使用节点列表
        homeProxyNodeList.postValue(proxies.toMutableList())
    }

    /**
     * Example: [A(free), B, C(free)] becomes [free title, A, C, paid title with vip icon, B]. The
     * free section appears only if such nodes exist. The paid title is always added, even with no
     * other nodes.
     */
    private fun onParseList(proxies: List<ProxyListData>): MutableList<MultiItem> {
        val mutableServerList = mutableListOf<MultiItem>()
        //提取Vip节点，填充免费观看广告
        val vipNodes = proxies.filter {
            it.groups.contains("free")
        }.onEach {
            // This sets ad on the shared objects, so the home list posted afterwards carries the
            // same text.
            it.ad = language("观看广告后一键连接")
        }
        //提取普通节点，清空广告文案
        val commonNodes = proxies.filter {
            !it.groups.contains("free")
        }.onEach {
            it.ad = ""
        }
        //填充Vip节点
        if (vipNodes.isNotEmpty()) {
            mutableServerList.clear()//清除列表
            mutableServerList.add(
                ProxyTitle(
                    language("免费节点")
                )
            )
            mutableServerList.addAll(vipNodes)
        }
        //填充普通节点
        mutableServerList.add(
            ProxyTitle(
                language("付费节点"),
                R.drawable.vip_icon
            )
        )
        mutableServerList.addAll(commonNodes)
        return mutableServerList
    }

    override val proxyMapper: OnProxyMapper<ProxyListData> = onProxyListDataMapper

    /**
     * Cached nodes are used only when the remote list is empty and the cache is not. With an empty
     * remote and a cache of 3, the cache is returned; with both empty, the empty remote list is
     * returned.
     */
    override suspend fun loadAllProxy(cacheProxyList: List<ProxyListData>): List<ProxyListData> {
        val remote = getRemoteList()
        return if (remote.isNotEmpty() || cacheProxyList.isEmpty()) {
            remote
        } else {
            cacheProxyList
        }
    }

    private suspend fun getRemoteList(): List<ProxyListData> {
        // Runs the call on the IO dispatcher. Any unsuccessful result becomes an empty list, which
        // lets loadAllProxy fall back to the cache.
        return withContext(Dispatchers.IO) {
            val result =
                RemoteRepository.callAPI {
                    appSubscribe(UserConfig.token())
                }
            if (result.isSuccess) {
                result.data
            } else {
                emptyList()
            }
        }
    }

    fun homeChangeProxy(proxy: ProxyListData) {
        changeProxyPlayAd.postValue(proxy)
    }

    fun homeChangeProxySuccess(proxy: ProxyListData) {
        super.setSelectProxy(proxy)
    }

    fun homeChangeProxyFailed() {
        // Falls back to 0 when there is no current proxy or it is not found.
        val proxyIndex = getCurrentProxy()?.run {
            val index = getProxyIndex(this)
            if (index > -1) index else 0
        } ?: 0
        this@ProxyViewModel.proxyIndex.postValue(proxyIndex)
    }

    fun listSelectProxy(proxy: ProxyListData) {
        changeProxyPlayAd.postValue(proxy)
    }

    fun listSelectProxySuccess(proxy: ProxyListData) {
        val proxyIndex = getProxyIndex(proxy)
        Log.d("ProxyViewModel", "listSelectProxy:$proxyIndex")
        // The index is posted only when the node is found, but the selection is applied
        // regardless.
        if (proxyIndex != -1) {
            this@ProxyViewModel.proxyIndex.postValue(proxyIndex)
        }
        super.setSelectProxy(proxy)
    }

    private fun getCurrentProxy(): ProxyListData? {
        return currentProxyLiveData.value
    }

    /**
     * The match is by name alone and returns the first hit. Indexes skip titles: in [title, A, B,
     * title, C], C is 2.
     */
    private fun getProxyIndex(proxy: ProxyListData): Int {
        (proxyNodeList.value ?: mutableListOf()).filter { it is ProxyListData }
            .let { nodes ->
                nodes.forEachIndexed { index, multiItem ->
                    if ((multiItem as ProxyListData).name == proxy.name) {
                        return index
                    }
                }
            }
        return -1
    }
}

val onProxyListDataMapper = object : OnProxyMapper<ProxyListData> {
    
    private val gson by lazy {
        Gson()
    }

    override fun toProxy(
        proxy: String
    ): ProxyListData? {
        // Unlike toProxyList, this has no runCatching, so Gson parse errors propagate to the
        // caller.
        return gson.fromJson(
            proxy, ProxyListData::class.java
        )
    }

    override fun toProxyList(
        proxy: String
    ): List<ProxyListData> {
        val type = object : TypeToken<List<ProxyListData>>() {}.type
        // Malformed JSON, or a null parse result, yields an empty list instead of an exception.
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
        proxy.isSelect = select
    }

    override fun onEqual(proxy1: ProxyListData, proxy2: ProxyListData): Boolean {
        // Two nodes count as equal only when both name and url match.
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
        // The Long delay is narrowed to Int with toInt.
        proxy.delay = delay.toInt()
    }
    
    /**
     * 需要测试延迟，返回 true
     */
    override fun needTestDelay(): Boolean {
        return true
    }
}
