/*
 * Resolves the ViewModel factory only when invoked, and reads ownerDelegate.value at that point.
 * An owner that is not a HasDefaultViewModelProviderFactory yields the fragment's own default
 * factory.
 */
package org.vd.dragon.home.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    // Prefers the owner's default factory, otherwise the fragment's own
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
