/*
 * Chooses the view model factory: the owner's default factory when the owner offers one, else the
 * fragment's own default. When the owner is the fragment, as FragmentPayOwnerProducer returns, the
 * first branch applies.
 */
package org.vd.dragon.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentPayFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise = ownerDelegate.value
        val create = if (factoryPromise is HasDefaultViewModelProviderFactory)
            factoryPromise.defaultViewModelProviderFactory
        else
            null
        return create ?: fragment.defaultViewModelProviderFactory
    }
}
