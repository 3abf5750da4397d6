/*
 * Returns the lifecycle of the fragment's view rather than that of the fragment itself.
 */
package org.vd.dragon.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class FragmentMineLifecycleProducer(private val fragment: Fragment) : () -> Lifecycle {
    override fun invoke(): Lifecycle = fragment.viewLifecycleOwner.lifecycle
}
