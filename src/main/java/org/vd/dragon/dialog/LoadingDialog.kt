package org.vd.dragon.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.aldavio.base.ext.ViewBindingDelegate

import org.vd.base.lib.BaseLoadDialog
import org.vd.dragon.databinding.DialogLoadingBinding

class LoadingDialog : BaseLoadDialog<DialogLoadingBinding>() {

    override val binding by ViewBindingDelegate(
        contextProducer = { requireContext() },
        lifecycleProducer = { viewLifecycleOwner.lifecycle },
        bindingInflater = { inflater -> DialogLoadingBinding.inflate(inflater) }
    )

    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss()
                }
            }
        )
    }
}
