/*
 * Binds one ClassificationInfo to a ranked row. It shows the rank number, loads the icon from
 * ico_image through Coil, and fills in the name and introduction.
 */
package org.vd.dragon.app

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.aldavio.base.base.OnMultiBindHolder
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.databinding.ItemAppRankBinding

/**
 * 应用排行列表项
 */
class AppRankHolder : OnMultiBindHolder<ClassificationInfo, ItemAppRankBinding> {
    override fun onBind(binding: ItemAppRankBinding, data: ClassificationInfo, position: Int) {
        // The rank comes from the adapter position, so position 0 shows "1".
        binding.tvRankNumber.text = (position + 1).toString()
        binding.ivRankRightIcon.let { view ->
            val imageLoader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(data.ico_image)
                .target(view)
                .build()
            // The load is enqueued and runs asynchronously, so the image can appear after the
            // text.
            imageLoader.enqueue(request)
        }
        binding.tvRankRightTitle.text = data.name
        binding.tvRankRightContent.text = data.introduce
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAppRankBinding =
        ItemAppRankBinding.inflate(inflater, parent, false)
}
