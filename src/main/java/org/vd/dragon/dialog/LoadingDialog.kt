package org.vd.dragon.dialog

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.aldavio.base.ext.ViewBindingDelegate

import org.vd.base.lib.BaseLoadDialog
import org.vd.dragon.databinding.DialogLoadingBinding

class LoadingDialog : BaseLoadDialog<DialogLoadingBinding>() {

    /**
     * requireContext() throws until the dialog is attached, so the context is passed as a lambda
     * rather than a value.
     */
    override val binding by ViewBindingDelegate(
        contextProducer = { requireContext() },
        lifecycleProducer = { viewLifecycleOwner.lifecycle },
        bindingInflater = { inflater -> DialogLoadingBinding.inflate(inflater) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restored with its recreated host: no one is left to dismiss it
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    // Dismisses the dialog when its host is destroyed (by then the host may have saved its state)
    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && isAdded) {
                    // A plain dismiss() would throw IllegalStateException once state is saved.
                    dismissAllowingStateLoss()
                }
            }
        )
    }
}
