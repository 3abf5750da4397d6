/*
 * Binds an AppClassifyData row as a titled grid of groups with a "more" link. The row's adapter
 * position picks the title and which click types are sent: position 1 reports classify clicks, and
 * other positions report hot clicks.
 */
package org.vd.dragon.app

import android.view.LayoutInflater
import android.view.ViewGroup
import com.aldavio.base.base.OnMultiBindHolder
import com.aldavio.base.ext.dp
import org.vd.base.lib.language
import org.vd.dragon.data.AppClassifyData
import org.vd.dragon.databinding.ItemAppAppBinding
import kotlin.math.ceil

class AppAppHolder(private val itemClickListener: ItemClickListener) :
    OnMultiBindHolder<AppClassifyData, ItemAppAppBinding> {
    override fun onBind(binding: ItemAppAppBinding, data: AppClassifyData, position: Int) {
        val adapter = GridAdapter(data.groups)
        binding.appClassifyGridView.also { view ->
            view.adapter = adapter
            view.layoutParams = view.layoutParams.also {
                // Grid height is 80 dp per row of four items, rounded up. For example, 5 groups
                // give ceil(1.25) = 2 rows, so 160 dp, and zero groups give height 0.
                it.height = 80.dp * ceil((data.groups.size / 4.0)).toInt()
            }
        }
        binding.tvAppMore.text = "查看更多".language()
        if (position == 1) {
            binding.appClassifyTitle.text = "应用分类".language()
        } else {
            binding.appClassifyTitle.text = "热门应用".language()
        }
        binding.tvAppMore.setOnClickListener {
            if (position == 1) {
                itemClickListener.onItemClick(0, AppItemClickType.CLASSIFYMORE, null)
            } else if (position == 2) {
                itemClickListener.onItemClick(0, AppItemClickType.HOTMORE, null)
            }

        }
        binding.appClassifyGridView.setOnItemClickListener { _, _, index, _ ->
            val info = data.groups[index]
            if (position == 1) {
                // Classify taps pass the group's id, while hot taps pass the grid index instead.
                itemClickListener.onItemClick(info.id, AppItemClickType.CLASSIFY, info)
            } else {
                itemClickListener.onItemClick(index, AppItemClickType.HOT, info)
            }
        }


    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAppAppBinding {
        return ItemAppAppBinding.inflate(inflater, parent, false)
    }
}
