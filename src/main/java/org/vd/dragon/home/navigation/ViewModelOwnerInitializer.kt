/*
 * Forwards each call to the given owner producer without caching the result.
 */
package org.vd.dragon.home.navigation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerInitializer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
