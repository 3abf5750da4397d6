/*
 * Binds one proxy node row of a multi-type list. It inflates the item layout without attaching it
 * to the parent, then fills the name, delay text, selection state and icon from a ProxyListData.
 * Payload updates go straight to the base implementation.
 */
package org.vd.dragon.proxy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.aldavio.base.base.OnMultiBindHolder
import org.vd.dragon.data.ProxyListData
import org.vd.dragon.databinding.ItemProxyNodeBinding

class ProxyNodeHolder :
    OnMultiBindHolder<ProxyListData, ItemProxyNodeBinding> {
    override fun onBindPayload(
        binding: ItemProxyNodeBinding,
        data: ProxyListData,
        position: Int,
        payloads: List<Any>
    ): Boolean {
        return super.onBindPayload(binding, data, position, payloads)
    }

    override fun onBind(binding: ItemProxyNodeBinding, data: ProxyListData, position: Int) {
        //判断是否是显示vip节点
        binding.tvProxyName.text = data.name

        // The delay label is visible only for nodes whose groups contain "free"; the text on the
        // next line is set either way.
        binding.tvProxyDelay.isVisible = data.groups.contains("free")
        binding.tvProxyDelay.text = data.delayText

        binding.ivSelected.isSelected = data.isSelect
        binding.ivProxyIcon.run {
            // Coil's ImageView extension loads data.icon into the icon view asynchronously.
            load(data.icon)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemProxyNodeBinding {
        return ItemProxyNodeBinding.inflate(inflater, parent, false)
    }
}
