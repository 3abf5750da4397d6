/*
 * Binds PayDesc entries to rows that each show an icon and a description text.
 */
package org.vd.dragon.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.aldavio.base.base.BaseItemAdapter
import org.vd.dragon.data.PayDesc
import org.vd.dragon.databinding.ItemPayDescBinding

class PayDescAdapter : BaseItemAdapter<PayDesc, ItemPayDescBinding>() {

    override fun onBindViewHolder(binding: ItemPayDescBinding, position: Int) {
        val item = getItem(position)
        binding.ivDescIcon.apply {
            // Coil loads item.icon into the image view; the empty block adds no request options.
            load(item.icon) {

            }
        }
        binding.tvDescName.text = item.desc
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPayDescBinding {
        return ItemPayDescBinding.inflate(inflater, parent, false)
    }
}
