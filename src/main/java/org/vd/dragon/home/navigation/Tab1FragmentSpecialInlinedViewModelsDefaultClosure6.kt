package org.vd.dragon.home.navigation

import androidx.fragment.app.Fragment

class Tab1FragmentSpecialInlinedViewModelsDefaultClosure6(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
