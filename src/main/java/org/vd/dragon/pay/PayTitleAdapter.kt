/*
 * Binds PayTitle items to rows that show the title in the item's own color. Each row's question
 * icon passes its item to a callback set from outside. The click lambda reads the callback field
 * at click time, so rows bound before setOnQuestion still use the latest callback.
 */
package org.vd.dragon.pay

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.aldavio.base.base.BaseItemAdapter
import org.vd.dragon.data.PayTitle
import org.vd.dragon.databinding.ItemPayTitleBinding

class PayTitleAdapter : BaseItemAdapter<PayTitle, ItemPayTitleBinding>() {

    /**
     * Stays null until setOnQuestion is called. Until then, question clicks do nothing.
     */
    private var onQuestion: ((PayTitle) -> Unit)? = null

    fun setOnQuestion(call: (PayTitle) -> Unit) {
        onQuestion = call
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPayTitleBinding {
        return ItemPayTitleBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(binding: ItemPayTitleBinding, position: Int) {
        val title = getItem(position)
        binding.tvTitleName.text = title.title
        // Wrapped as a single-color state list, so the text keeps this color in every view state.
        binding.tvTitleName.setTextColor(ColorStateList.valueOf(title.color))
        binding.ivQuestion.setOnClickListener {
            onQuestion?.invoke(title)
        }
    }
}
