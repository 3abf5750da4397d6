/*
 * Lets a subclass supply the view through a binding and split setup into three hooks. onCreateView
 * returns that binding's root. onViewCreated runs initialize once per fragment instance, then
 * initView and initData on every view creation.
 */
package com.aldavio.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    abstract val binding: VB
    private var initialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize只在第一次创建视图时调用
        if (!initialized) {
            initialized = true
            // Guarded by the flag, so a later view re-creation on the same instance skips this
            // step.
            initialize()
        }
        // These two run every time the view is created, so they must set up the current view and
        // data.
        initView()
        initData()
    }

    abstract fun initialize()

    abstract fun initView()

    abstract fun initData()
}
