/*
 * Shows a list of ProxyMode entries as rows with each mode's icon and name, marking the selected
 * one.
 */
package org.vd.dragon.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aldavio.base.base.BaseItemAdapter
import com.aldavio.base.ext.setCompoundDrawable
import org.vd.dragon.databinding.ItemChangeModeViewBinding
import sim.v.core.data.ProxyMode

class ChangeModeAdapter : BaseItemAdapter<ProxyMode, ItemChangeModeViewBinding>() {
    override fun onBindViewHolder(binding: ItemChangeModeViewBinding, position: Int) {
        getItem(position).let {
            binding.tvModeName.setCompoundDrawable(it.icon)
            binding.tvModeName.text = it.name
            // Selected state and check icon are set on every bind, including the unselected case,
            // so recycled rows drop a previous item's mark.
            binding.root.isSelected = it.selected
            binding.ivCheckMode.visibility = if (it.selected) View.VISIBLE else View.GONE
        }
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemChangeModeViewBinding.inflate(inflater, parent, false)
}
