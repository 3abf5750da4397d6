/*
 * Shows each ProxyListData as a banner page whose image view gets the item's icon, circle-cropped
 * and loaded through Coil's shared loader; the banner calls onCreateHolder for new pages and
 * onBindView whenever a page shows an item.
 */
package org.vd.dragon.home

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.aldavio.base.base.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter
import org.vd.dragon.data.ProxyListData
import org.vd.dragon.databinding.ItemProxyIconBinding

/**
 * 加速按钮适配器
 *
 */
class ProxyIconAdapter(list: MutableList<ProxyListData>) : BannerAdapter<ProxyListData, BaseViewHolder<ItemProxyIconBinding>>(list) {

    override fun onBindView(
        holder: BaseViewHolder<ItemProxyIconBinding>?,
        data: ProxyListData?,
        position: Int,
        size: Int
    ) {
        Log.d("ProxyIconAdapter", data?.icon.toString())
        // Nothing loads if holder, binding or ivIcon is null, but null data still enqueues a
        // request.
        holder?.binding?.ivIcon?.let {
            val imageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(data?.icon)
                .target(it)
            // The builder changes in place, so the crop reaches the request built next.
            request.transformations(CircleCropTransformation())
            // The load runs asynchronously and writes into the target view.
            imageLoader.enqueue(request.build())
        }
    }

    /**
     * Passing false leaves attaching the view to the banner's container.
     */
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemProxyIconBinding> = BaseViewHolder(
        ItemProxyIconBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false))
}
