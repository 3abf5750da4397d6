/*
 * Returns the same fragment it was built with on every call.
 */
package org.vd.dragon.pay

import androidx.fragment.app.Fragment

class FragmentPayOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
