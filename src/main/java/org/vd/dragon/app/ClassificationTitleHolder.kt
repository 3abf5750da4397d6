/*
 * Binds a ClassificationInfo to a header row that shows only its name, while
 * ClassificationRightHolder renders the same type as a fuller row.
 */
package org.vd.dragon.app

import android.view.LayoutInflater
import android.view.ViewGroup
import com.aldavio.base.base.OnMultiBindHolder
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.databinding.ItemClassificationTitleBinding

class ClassificationTitleHolder : OnMultiBindHolder<ClassificationInfo, ItemClassificationTitleBinding> {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemClassificationTitleBinding {
        // Inflated without attaching; parent only supplies layout parameters.
        return ItemClassificationTitleBinding.inflate(inflater, parent, false)
    }

    override fun onBind(
        binding: ItemClassificationTitleBinding,
        data: ClassificationInfo,
        position: Int
    ) {
        binding.tvCassificationName.text = data.name
    }
}
