/*
 * Uses the given producer's extras when that producer exists and returns non-null; otherwise it
 * falls back to the activity's default view model creation extras.
 */
package org.vd.dragon.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ChangeLanguageFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke() =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
