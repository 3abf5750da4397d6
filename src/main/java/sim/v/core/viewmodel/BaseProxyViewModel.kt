/*
 * Keeps the proxy list and selected proxy in sync across ProxyConfig storage, XRayProxyClient and
 * LiveData, with item-specific work delegated to the subclass's OnProxyMapper. featProxyList
 * merges cached and loaded proxies, selects one, saves and posts them, then launches a separate
 * delay test that reports delays to the items, reselects and posts again. Selection prefers the
 * stored current proxy matched by onEqual, otherwise the first item. firstLoad restores the cached
 * list, current proxy and mode without loading anything.
 */
package sim.v.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.wellanex.xvpn.vpn.VPNParser

import java.net.URLDecoder

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import sim.v.core.client.VPNMode
import sim.v.core.client.XRayProxyClient
import sim.v.core.config.ProxyConfig
import sim.v.core.data.ProxyMode
import sim.v.core.libs.XRayProxyTest

abstract class BaseProxyViewModel<T : Any> : ViewModel() {

    /**
     * Supplies the item-level operations used here: JSON conversion, selection flags, equality,
     * delay reporting and URL, name, server and port access.
     */
    protected abstract val proxyMapper: OnProxyMapper<T>

    val currentProxyLiveData = MutableLiveData<T>()

    val currentProxyModeLiveData = MutableLiveData<VPNMode>()

    /**
     * 获取代理列表 并执行代理延迟测试
     */
    fun featProxyList() = viewModelScope.launch {
        //Proxy字符串转ProxyList
        val cacheProxyList = proxyMapper.toProxyList(ProxyConfig.getProxyList())
        //拿到所有节点
        val allProxy = loadAllProxy(cacheProxyList)
        //保存并选中当前节点
        val proxyList = proxySaveAndSelect(allProxy)

        //缓存节点列表
        if (proxyList.isNotEmpty()) {
            ProxyConfig.saveProxyList(proxyMapper.listToJson(proxyList))
        }

        //刷新
        postProxies(proxyList)
        //执行延迟验证
        testDelay(proxyList)
    }

    /**
     * 验证可用性 及 延迟
     */
    private fun testDelay(proxyList: List<T>): Job = viewModelScope.launch {
        // When the mapper declines testing, the list is not reselected, saved or posted a second
        // time.
        if (!proxyMapper.needTestDelay()) {
            return@launch
        }
        val proxyMap = mutableMapOf<String, T>()
        val proxyTripleList = mutableListOf<Triple<String, String, Int>>()
        proxyList.forEachIndexed { index, proxy ->
            val vpnMap = VPNParser.parse(proxyMapper.getUrl(proxy))
            // Fields parsed from the proxy URL take priority, and the mapper's getters are used
            // only when a key is absent; a remark such as "HK%201" is decoded to "HK 1".
            val name = vpnMap["remark"]?.let { URLDecoder.decode(it.toString(), "UTF-8") }
                ?: proxyMapper.getName(proxy)
            val server = vpnMap["address"]?.toString() ?: proxyMapper.getServer(proxy)
            val port = vpnMap["port"]?.let { Integer.parseInt(it.toString()) } ?: proxyMapper.getPort(proxy)
            //键含序号：两个节点可能同名
            proxyMap["$index $name"] = proxy
            // For example, two items named "HK" become "0 HK" and "1 HK", so each receives its own
            // delay.
            proxyTripleList.add(Triple("$index $name", server, port))
        }
        //执行测速
        XRayProxyTest.testDelay(proxyTripleList).forEach {
            // Keys all come from proxyMap, and onDelay is handed the item itself, so the same
            // proxyList instances are saved and posted below.
            val p = proxyMap[it.key]
            if (p != null) {
                proxyMapper.onDelay(p, it.value)
            }
        }

        //更新代理列表（测速期间用户可能已选中其他节点）
        proxySelect(proxyList)
        if (proxyList.isNotEmpty()) {
            ProxyConfig.saveProxyList(proxyMapper.listToJson(proxyList))
        }
        //刷新代理列表
        postProxies(proxyList)
    }

    /**
     * 选中并保存当前应该选择的节点
     * 通过onEqual判断上次使用的节点，如果列表中包含，则选择该节点。
     * 如果上次使用的节点在新的列表中不存在，则选择第一个节点
     * @return 节点列表
     */
    private fun proxySaveAndSelect(proxyList: List<T>): List<T> {
        //选中当前节点
        val proxy = proxySelect(proxyList)
        // Null only for an empty list, in which case nothing is pushed to XRayProxyClient or
        // currentProxyLiveData.
        if (proxy != null) {
            //保存选中节点
            setSelectProxy(proxy)
        }
        return proxyList
    }

    /**
     * 选择当前节点 默认为上一次选中的节点
     */
    private fun proxySelect(proxyList: List<T>): T? {
        //取消选中
        proxyList.forEach {
            // Clearing every flag first leaves at most one item marked selected when this method
            // returns.
            proxyMapper.onSelected(it, false)
        }
        //优先选中上次选中的,否则选中第一个
        var selectProxy: T? = null

        //判断当前选中节点是否存在，存在选中，不执行下面操作
        val currentProxy = proxyMapper.toProxy(ProxyConfig.getCurrentProxy())

        if (currentProxy != null) {
            selectProxy = proxyList.find { p ->
                proxyMapper.onEqual(currentProxy, p)
            }

        }
        if (selectProxy != null) {
            proxyMapper.onSelected(selectProxy, true)
            // Returning here skips saveCurrentProxy because the stored current proxy already
            // matches this item.
            return selectProxy
        }

        selectProxy = proxyList.firstOrNull()
        //将默认选中的服务器转成Json
        if (selectProxy != null) {
            proxyMapper.onSelected(selectProxy, true)
            // Only this fallback path writes a new current proxy to ProxyConfig.
            ProxyConfig.saveCurrentProxy(proxyMapper.proxyToJson(selectProxy))
            return selectProxy
        }
        return null
    }

    protected abstract fun postProxies(proxies: List<T>)

    /**
     * 获取所有服务器
     */
    protected abstract suspend fun loadAllProxy(
        cacheProxyList: List<T>
    ): List<T>

    /**
     * The two mode entries are built each time the LiveData becomes active, flagging the one equal
     * to the stored mode; itemMapper may adjust each entry before it is emitted.
     */
    fun featProxyMode(itemMapper: (ProxyMode) -> ProxyMode) = liveData {
        val currentRule = ProxyConfig.getProxyMode()
        val modeList = listOf(
            ProxyMode(0, "智能模式", VPNMode.Rule, VPNMode.Rule == currentRule),
            ProxyMode(0, "全局模式", VPNMode.Global, VPNMode.Global == currentRule),
        ).map(itemMapper)
        emit(modeList)
    }

    /**
     * 初始加载加载缓存 已经当前节点 代理模式
     */
    fun firstLoad() {
        //将缓存的proxyList转成 List
        val cacheProxyList = proxyMapper.toProxyList(ProxyConfig.getProxyList())
        //缓存中存在节点，则发送，不存在，等待其他流程
        val proxyList = cacheProxyList.takeIf { it.isNotEmpty() }
        if (proxyList != null) {
            //选择当前选中节点
            proxySelect(proxyList)
            //发送节点列表
            postProxies(proxyList)
        }
        //发送当前选中节点
        val proxy = proxyMapper.toProxy(ProxyConfig.getCurrentProxy())
        // Runs after proxySelect, so when the cache had items but no stored match, this picks up
        // the first item just saved as current.
        if (proxy != null) {
            setSelectProxy(proxy)
        }
        //发送下当前选中模式
        setSelectMode(ProxyConfig.getProxyMode())
    }

    /**
     * 选中代理模式
     */
    fun setSelectMode(mode: VPNMode) {
        // The client mode is set first, then the stored rule, then observers are notified;
        // postValue allows calling this off the main thread.
        XRayProxyClient.setVPNMode(mode)
        ProxyConfig.setProxyModeRule(mode)
        currentProxyModeLiveData.postValue(mode)
    }


    /**
     * 选中节点
     */
    fun setSelectProxy(proxy: T) {
        //设置当前服务器信息
        XRayProxyClient.setCurrentProxyUri(proxyMapper.getUrl(proxy))
        //将选中的服务器保存起来
        ProxyConfig.saveCurrentProxy(proxyMapper.proxyToJson(proxy))
        //发送现在选中的服务器
        currentProxyLiveData.postValue(proxy)

        //当有新的选中刷新下列表
        val proxyList = proxyMapper.toProxyList(ProxyConfig.getProxyList())
            .takeIf { it.isNotEmpty() }
        //更新列表
        if (proxyList != null) {
            //选择当前选中节点
            proxySelect(proxyList)
            //发送节点列表
            postProxies(proxyList)
        }
    }
}
