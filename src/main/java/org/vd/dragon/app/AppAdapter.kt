/*
 * Registers a banner holder for BannerInfo rows and a grid holder for AppClassifyData rows, both
 * reporting to one click listener.
 */
package org.vd.dragon.app

import com.aldavio.base.base.BaseMultiAdapter
import org.vd.dragon.data.AppClassifyData
import org.vd.dragon.data.BannerInfo

class AppAdapter(private val itemClickListener: ItemClickListener) : BaseMultiAdapter() {
    init {
        register(BannerInfo::class.java, AppBannerHolder(itemClickListener))
        register(AppClassifyData::class.java, AppAppHolder(itemClickListener))
    }
}
