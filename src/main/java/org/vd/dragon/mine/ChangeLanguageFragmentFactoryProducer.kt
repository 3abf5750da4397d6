/*
 * Supplies the default view model factory of the fragment's activity, not of the fragment itself.
 */
package org.vd.dragon.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChangeLanguageFragmentFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory

}
