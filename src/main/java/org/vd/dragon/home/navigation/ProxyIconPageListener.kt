package org.vd.dragon.home.navigation

import androidx.viewpager2.widget.ViewPager2
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import org.vd.dragon.config.UserConfig
import org.vd.dragon.data.ProxyListData

// Only lets the user land on proxies available to their group; otherwise steps back and shows the upgrade dialog.
class ProxyIconPageListener(
    private val banner: Banner<*, *>,
    private val onSelected: (ProxyListData) -> Unit,
    private val fragment: Tab1Fragment,
) : OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) = Unit

    override fun onPageSelected(position: Int) {
        val item = banner.adapter.getData(position) as? ProxyListData
        // A user with no stored info is treated as group "free".
        val group = UserConfig.getUserInfo()?.group_name ?: "free"
        if (item != null) {
            if (group in item.groups) {
                onSelected(item)
            } else {
                if (position > 0) {
                    // Stepping back fires onPageSelected again for the previous page, so that page
                    // is checked too. At page 0 the banner stays where it is.
                    fragment.binding.vpProxyIcon.setCurrentItem(position - 1, true)
                }
                fragment.freeDialog()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // the user's swipe (the app's own moves only settle): the first-launch guide is over
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            setFirstLaunch(fragment.requireContext(), false)
            fragment.menuShow()
        }
    }
}
