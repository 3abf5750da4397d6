package org.vd.dragon.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/** Provides the lifecycle of the fragment's view. */
class RegisterFragmentLifecycleProducer(private val fragment: Fragment) : (() -> Lifecycle) {
    /**
     * Only valid while the view exists; otherwise viewLifecycleOwner throws.
     */
    override fun invoke(): Lifecycle = fragment.viewLifecycleOwner.lifecycle
}
