package org.vd.dragon.home.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class Tab1FragmentSpecialInlinedViewBindingClosure2(private val fragment: Fragment) : () -> Lifecycle {
    override fun invoke(): Lifecycle = fragment.viewLifecycleOwner.lifecycle
}
