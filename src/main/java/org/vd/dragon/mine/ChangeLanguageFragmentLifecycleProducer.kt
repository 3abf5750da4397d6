/*
 * Supplies the lifecycle of the fragment's view, which is available only while that view exists.
 */
package org.vd.dragon.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class ChangeLanguageFragmentLifecycleProducer(
    private val fragment: Fragment
) : () -> Lifecycle {
    override fun invoke() = fragment.viewLifecycleOwner.lifecycle
}
