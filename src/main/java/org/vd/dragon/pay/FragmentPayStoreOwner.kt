/*
 * Casts whatever the owner producer returns to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package org.vd.dragon.pay

import androidx.lifecycle.ViewModelStoreOwner

class FragmentPayStoreOwner(private val ownerProducer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
