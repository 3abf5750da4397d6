/*
 * Binds a ClassificationInfo to a detail row: the layout is inflated once, then each bind loads
 * ico_image into the icon asynchronously and writes name and introduce into the two text views.
 */
package org.vd.dragon.app

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.aldavio.base.base.OnMultiBindHolder
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.databinding.ItemClassificationRightBinding

class ClassificationRightHolder : OnMultiBindHolder<ClassificationInfo, ItemClassificationRightBinding> {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemClassificationRightBinding {
        // False keeps the view detached here; parent only supplies layout parameters, and the list
        // attaches the view itself.
        return ItemClassificationRightBinding.inflate(inflater, parent, false)
    }

    override fun onBind(
        binding: ItemClassificationRightBinding,
        data: ClassificationInfo,
        position: Int
    ) {
        val view: ImageView = binding.ivClassifyRightIcon
        // The request is queued, not awaited, so the icon can appear after onBind has returned and
        // the texts are already set.
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context).data(data.ico_image).target(view).build()
        )
        binding.tvClassifyRightTitle.text = data.name
        binding.tvClassifyRightContent.apply {
            text = data.introduce
            // Introductions longer than two lines are cut and end in an ellipsis.
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}
