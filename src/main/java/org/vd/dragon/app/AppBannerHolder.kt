/*
 * Binds a BannerInfo row to an image banner that shows each ClassificationInfo's ico_image with
 * rounded corners and a circle indicator. Taps go to the shared listener as BANNER clicks with the
 * tapped position and item.
 */
package org.vd.dragon.app

import android.view.LayoutInflater
import android.view.ViewGroup
import com.aldavio.base.base.OnMultiBindHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.vd.dragon.data.BannerInfo
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.databinding.ItemAppBannerBinding

class AppBannerHolder(private val itemClickListener: ItemClickListener) :
    OnMultiBindHolder<BannerInfo, ItemAppBannerBinding> {
    override fun onBind(binding: ItemAppBannerBinding, data: BannerInfo, position: Int) {
        binding.also { holder ->
            holder.appBanner.apply {
                // A new banner adapter is built from data.data on every bind, so a recycled view
                // shows the current row's list.
                setAdapter(object : BannerImageAdapter<ClassificationInfo>(data.data) {
                    override fun onBindView(
                        holder: BannerImageHolder, data: ClassificationInfo, position: Int, size: Int
                    ) {
                        // Glide is tied to the item view, so the load follows that view's
                        // lifecycle. The corner radius of 13 is in pixels.
                        Glide.with(holder.itemView).load(data.ico_image)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(13)))
                            .into(holder.imageView)
                    }
                })
                setOnBannerListener { data, position ->
                    itemClickListener.onItemClick(
                        position, AppItemClickType.BANNER, data as ClassificationInfo
                    )
                }
                setIndicator(CircleIndicator(context))
                clipToOutline = true
            }
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAppBannerBinding {
        return ItemAppBannerBinding.inflate(inflater, parent, false)
    }
}
