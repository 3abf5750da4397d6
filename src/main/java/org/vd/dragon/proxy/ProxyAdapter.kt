/*
 * Shows a mixed list: ProxyTitle rows are drawn by ProxyTitleHolder and ProxyListData rows by
 * ProxyNodeHolder.
 */
package org.vd.dragon.proxy

import com.aldavio.base.base.BaseMultiAdapter
import org.vd.dragon.data.ProxyListData
import org.vd.dragon.data.ProxyTitle

class ProxyAdapter : BaseMultiAdapter() {
    init {
        register(ProxyTitle::class.java, ProxyTitleHolder())
        register(ProxyListData::class.java, ProxyNodeHolder())
    }
}
