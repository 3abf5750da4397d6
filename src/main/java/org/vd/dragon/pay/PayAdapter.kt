/*
 * Binds each PayItem to one row of a selectable price list. Every bind resets the selection state,
 * title, styled total, per-day figure and both badges from the item, so a recycled row never keeps
 * another item's look.
 */
package org.vd.dragon.pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.aldavio.base.base.BaseItemAdapter
import com.aldavio.base.ext.dp
import com.aldavio.base.ext.formatCent
import com.aldavio.base.ext.formatScale
import com.aldavio.base.util.SpannableHelper
import org.vd.base.lib.language
import org.vd.dragon.data.PayItem
import org.vd.dragon.databinding.ItemPayBinding

class PayAdapter : BaseItemAdapter<PayItem, ItemPayBinding>() {

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun onBindViewHolder(binding: ItemPayBinding, position: Int) {
        val item = getItem(position)
        // The same isSelect flag goes to all four views, so their selected-state appearance
        // switches together.
        binding.ivItemPayBg.isSelected = item.isSelect
        binding.tvTopRecommend.isSelected = item.isSelect
        binding.ivRecommend.isSelected = item.isSelect
        binding.tvRecommend.isSelected = item.isSelect
        binding.tvPayTitle.text = item.title
        // Both color calls resolve to the same value: white when selected, otherwise the item's
        // own color.
        binding.tvPayAmount.text = SpannableHelper.Builder()
            .color(if (item.isSelect) Color.WHITE else item.color)
            .text("${item.price.price.formatCent()} USD")
            .size(23.dp)
            .color(if (!item.isSelect) item.color else Color.WHITE)
            .build()
        // The per-day cost divides price by time times 30 and then by 100. For price 3000 and time
        // 1 that gives 3000 / 30 / 100 = 1.0, formatted to four decimals.
        binding.tvPayAmountForDay.text = "折合USD%s/天".language().format(
            ((item.price.price * 1f) / (item.price.time * 30f) / 100f).formatScale(4)
        )
        // The discount badges appear only for a non-empty discount string, but their text is set
        // either way.
        binding.ivRecommend.isVisible = item.price.discount.isNotEmpty()
        binding.tvRecommend.isVisible = item.price.discount.isNotEmpty()
        binding.tvRecommend.text = "-${item.price.discount}"
        // The top badge shows only when give_day is positive, and give_day fills the %d slot.
        binding.tvTopRecommend.isVisible = item.price.give_day > 0
        binding.tvTopRecommend.text = "随机送%d天".language().format(item.price.give_day)
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPayBinding {
        return ItemPayBinding.inflate(inflater, parent, false)
    }
}
