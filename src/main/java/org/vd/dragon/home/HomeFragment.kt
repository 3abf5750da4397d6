/*
 * Hosts three pages in a ViewPager2 that only the bottom navigation drives. Swiping is turned off,
 * and selecting a tab moves the pager to the same index without animation.
 */
package org.vd.dragon.home

import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.viewBinding

import org.vd.dragon.app.AppFragment
import org.vd.dragon.databinding.FragmentHomeBinding
import org.vd.dragon.home.navigation.NavigationLayout
import org.vd.dragon.home.navigation.Tab1Fragment
import org.vd.dragon.home.navigation.ViewPage2FragmentAdapter
import org.vd.dragon.mine.FragmentMine

// 首页：应用、首页、我的 三个标签
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    override val binding: FragmentHomeBinding by viewBinding()

    override fun initialize() {}

    override fun initView() {
        binding.vp2.isUserInputEnabled = false
        // The listener uses the tab index as the page index, so the tab order must follow this
        // addFragment order.
        binding.vp2.adapter = ViewPage2FragmentAdapter(this).apply {
            addFragment(AppFragment())
            addFragment(Tab1Fragment())
            addFragment(FragmentMine())
        }
        binding.nvl.setOnSelectedListener { binding.vp2.setCurrentItem(it, false) }
        binding.nvl.selectTab(NavigationLayout.HOME)
    }

    override fun initData() {}
}
