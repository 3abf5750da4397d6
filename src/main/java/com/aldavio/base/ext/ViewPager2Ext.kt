/*
 * Keeps a ViewPager2 and a BottomNavigationView in step both ways, using config.idsMapping to map
 * menu item ids to page positions; tapping an item moves the pager, and a page change selects the
 * matching item.
 */
package com.aldavio.base.ext

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

fun ViewPager2.bindBottomNavigationView(navigationView: BottomNavigationView, config: BindConfig) {
    // With no adapter set nothing is bound, so attach the adapter first; count is read only once
    // here.
    val count = adapter?.itemCount ?: return

    // 底部导航 -> ViewPager2 切换
    navigationView.setOnItemSelectedListener { item ->
        val position = config.idsMapping.get(item.itemId) ?: return@setOnItemSelectedListener false
        // Returning false rejects the tap, so the menu keeps its previous selection.
        if (position in 0 until count) {
            setCurrentItem(position, config.smoothScroll)
            true
        } else {
            false
        }
    }

    // ViewPager2 -> 底部导航 同步选中状态
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Scans the whole mapping; if two ids share a position, the first one found wins.
            val itemId = config.idsMapping.firstNotNullOfOrNull {
                if (it.value == position) {
                    return@firstNotNullOfOrNull it.key
                }
                return@firstNotNullOfOrNull null
            }
            if (itemId != null) {
                navigationView.selectedItemId = itemId
            }
        }
    })
}
