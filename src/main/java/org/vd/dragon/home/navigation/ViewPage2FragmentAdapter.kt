/*
 * Backs a ViewPager2 with a list of fragments filled through addFragment, so each page shows the
 * stored fragment at its index.
 */
package org.vd.dragon.home.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPage2FragmentAdapter : FragmentStateAdapter {
    private val mFragmentList: MutableList<Fragment> = ArrayList()

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    /**
     * Appends at the end, so call order sets page order; no change notification is sent here.
     */
    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    /**
     * Returns the stored instance, not a new one; positions outside the list throw
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = mFragmentList[position]

    override fun getItemCount(): Int = mFragmentList.size
}
