/*
 * Supplies the fragment's view lifecycle; calling it before a view exists throws.
 */
package org.vd.dragon.home.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class ViewLifecycleProducer(private val fragment: Fragment) : () -> Lifecycle {
    override fun invoke(): Lifecycle = fragment.viewLifecycleOwner.lifecycle
}
