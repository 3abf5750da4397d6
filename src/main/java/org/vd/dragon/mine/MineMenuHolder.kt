/*
 * Binds a MineMenu to an inflated item layout: Coil loads the icon resource into the image view
 * and the name fills the title.
 */
package org.vd.dragon.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.aldavio.base.base.OnMultiBindHolder
import org.vd.dragon.databinding.ItemMineMenuBinding

class MineMenuHolder: OnMultiBindHolder<MineMenu, ItemMineMenuBinding> {
    override fun onBind(binding: ItemMineMenuBinding, data: MineMenu, position: Int) {
        binding.ivMenuIcon.apply {
            load(data.icon)
        }
        binding.tvMenuTitle.text = data.name
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMineMenuBinding {
        // Passing false lets the list attach the view itself instead of adding it to parent now.
        return ItemMineMenuBinding.inflate(inflater, parent, false)
    }

}
