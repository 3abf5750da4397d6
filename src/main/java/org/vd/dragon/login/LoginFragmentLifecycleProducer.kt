/*
 * Supplies the lifecycle of the fragment's view, which exists only while that view does.
 */
package org.vd.dragon.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class LoginFragmentLifecycleProducer(private val fragment: Fragment) : Function0<Lifecycle> {
    override fun invoke(): Lifecycle = fragment.viewLifecycleOwner.lifecycle
}
