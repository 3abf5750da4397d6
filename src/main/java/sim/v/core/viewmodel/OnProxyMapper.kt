/*
 * Defines how a node type T is parsed from a string, turned back into JSON, read for its url,
 * name, server and port, marked selected and compared, so shared code can handle any node format.
 */
package sim.v.core.viewmodel

/**
 * Only needTestDelay and onDelay have defaults, false and a no-op, so delay testing stays off
 * unless an implementer overrides both.
 */
interface OnProxyMapper<T> {
    /**
     * 初始化数据
     */
    fun toProxyList(proxy: String): List<T>

    /**
     * 初始化数据
     */
    fun toProxy(proxy: String): T?

    /**
     * 将Proxy转成json
     */
    fun proxyToJson(proxy: T): String

    /**
     * 将ProxyList转成json
     */
    fun listToJson(proxyList: List<T>): String

    /**
     * 获取节点的url
     */
    fun getUrl(proxy: T): String

    /**
     * 获取节点名称
     */
    fun getName(proxy: T): String

    /**
     * 获取服务器地址
     */
    fun getServer(proxy: T): String

    /**
     * 获取端口
     */
    fun getPort(proxy: T): Int

    /**
     * 标记选中节点
     */
    fun onSelected(proxy: T, select: Boolean)


    /**
     * 判断两个节点是否相同
     */
    fun onEqual(proxy1: T, proxy2: T):Boolean

    /**
     * 是否验证延迟
     */
    fun needTestDelay(): Boolean = false

    /**
     * 更新节点延迟
     */
    fun onDelay(proxy: T, delay: Long): Unit = Unit
}
