/*
 * Populates the proxy icon banner from a list; once the shared flag is true, later lists are
 * ignored.
 */
package org.vd.dragon.home.navigation

import java.util.concurrent.atomic.AtomicReference
import org.vd.dragon.data.ProxyListData
import org.vd.dragon.home.ProxyIconAdapter

// Fills the proxy icon banner once and moves it to the entry marked as selected.
internal class ProxyIconBannerFiller(
    private val isSelect: AtomicReference<Boolean?>,
    private val fragment: Tab1Fragment,
) : (MutableList<ProxyListData>?) -> Unit {
    override fun invoke(dataList: MutableList<ProxyListData>?) {
        if (isSelect.get() == true) return
        // A null list throws here, while an empty one returns without setting the flag, so a later
        // list can still fill the banner.
        if (dataList!!.isEmpty()) return
        fragment.binding.vpProxyIcon.setAdapter(ProxyIconAdapter(dataList))
        val index = dataList.indexOfFirst { it.isSelect }
        if (index >= 0) {
            fragment.selectData = dataList[index]
            fragment.binding.vpProxyIcon.setCurrentItem(index, false)
        }
        isSelect.set(true)
    }
}
