/*
 * Hands out the activity's default view model factory; requireActivity throws when the fragment
 * has no activity.
 */
package org.vd.dragon.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentMineFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
