/*
 * Shows a list of languages, one row each, with the language name, and marks the selected entry
 * with a selected row state and a visible check icon.
 */
package org.vd.dragon.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.aldavio.base.base.BaseItemAdapter
import org.vd.dragon.data.LanguageBean
import org.vd.dragon.databinding.ItemChangeLanguageViewBinding

class ChangeLanguageAdapter : BaseItemAdapter<LanguageBean, ItemChangeLanguageViewBinding>() {

    override fun onBindViewHolder(binding: ItemChangeLanguageViewBinding, position: Int) {
        val item = getItem(position)
        binding.tvModeName.text = item.name
        // Both the row state and the check icon are set from isSelect on every bind, so a reused
        // row never keeps a stale mark.
        binding.root.isSelected = item.isSelect
        binding.ivCheckMode.isVisible = item.isSelect
    }

    override fun viewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemChangeLanguageViewBinding {

        // Passing false leaves attaching the row to the caller; parent only supplies layout
        // params.
        return ItemChangeLanguageViewBinding.inflate(inflater, parent, false)

    }
}
