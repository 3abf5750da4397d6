/*
 * Caches one binding per lifecycle object: a read returns the cached binding only while
 * lifecycleProducer yields the same Lifecycle instance, otherwise it inflates a new one with
 * contextProducer's context and observes that new lifecycle for ON_DESTROY.
 */
package com.aldavio.base.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 第一次取值时创建binding，lifecycle ON_DESTROY后释放；
 * 释放放在主线程下一轮，onDestroyView中仍可使用同一个binding
 */
class ViewBindingDelegate<VB : ViewBinding>(
    private val contextProducer: () -> Context,
    private val lifecycleProducer: () -> Lifecycle,
    private val bindingInflater: (LayoutInflater) -> VB
) : ReadOnlyProperty<Any?, VB> {
    private var binding: VB? = null
    private var lifecycle: Lifecycle? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): VB {
        val current = lifecycleProducer()
        binding?.takeIf { lifecycle === current }?.let { return it }
        val created = bindingInflater(LayoutInflater.from(contextProducer()))
        binding = created
        lifecycle = current
        current.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                Handler(Looper.getMainLooper()).post {
                    // Clears only if no newer binding replaced this one meanwhile, so a view
                    // recreated before the posted task runs keeps its binding.
                    if (binding === created) {
                        binding = null
                        lifecycle = null
                    }
                }
            }
        })
        return created
    }
}
