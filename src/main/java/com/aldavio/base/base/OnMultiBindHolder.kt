/*
 * Binder for one MultiItem type: onCreateViewBinding inflates its binding under the parent, onBind
 * fills it, and onBindPayload, false by default, may handle a partial update instead.
 */
package com.aldavio.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface OnMultiBindHolder<T : MultiItem, VB : ViewBinding> {
    fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    fun onBind(binding: VB, data: T, position: Int)

    /**
     * 返回true，则不会调用onBind
     */
    fun onBindPayload(binding: VB, data: T, position: Int, payloads: List<Any>): Boolean = false
}
