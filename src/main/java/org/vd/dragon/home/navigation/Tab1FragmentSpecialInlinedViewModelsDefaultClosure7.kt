package org.vd.dragon.home.navigation

import androidx.lifecycle.ViewModelStoreOwner

class Tab1FragmentSpecialInlinedViewModelsDefaultClosure7(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
