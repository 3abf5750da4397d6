/*
 * Binds a ProxyTitle item into its list row: onCreateViewBinding inflates the row layout, and
 * onBind shows the title name plus an icon that is hidden when the icon value is zero.
 */
package org.vd.dragon.proxy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.aldavio.base.base.OnMultiBindHolder
import org.vd.dragon.data.ProxyTitle
import org.vd.dragon.databinding.ItemProxyTitleBinding

class ProxyTitleHolder :
    OnMultiBindHolder<ProxyTitle, ItemProxyTitleBinding> {
    override fun onBindPayload(
        binding: ItemProxyTitleBinding,
        title: ProxyTitle,
        position: Int,
        payloads: List<Any>
    ): Boolean {
        // Adds nothing of its own and leaves payload updates to the base class behaviour.
        return super.onBindPayload(binding, title, position, payloads)
    }
    override fun onBind(binding: ItemProxyTitleBinding, data: ProxyTitle, position: Int) {
        //判断是否是显示vip节点
        binding.ivProxyIcon.isVisible = data.icon != 0
        binding.ivProxyIcon.load(data.icon)
        binding.proxyTitle.text = data.name
    }
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemProxyTitleBinding {
        // Passing false still uses the parent's layout params but leaves attaching the row to the
        // caller.
        return ItemProxyTitleBinding.inflate(inflater, parent, false)
    }
}
