package org.vd.dragon.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class FragmentMineSpecialInlinedViewBindingClosure2(private val fragment: Fragment) : () -> Lifecycle {
    override fun invoke(): Lifecycle = fragment.viewLifecycleOwner.lifecycle
}
