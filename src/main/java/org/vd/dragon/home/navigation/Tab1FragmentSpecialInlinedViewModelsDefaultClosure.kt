package org.vd.dragon.home.navigation

import androidx.fragment.app.Fragment

class Tab1FragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
