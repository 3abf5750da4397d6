/*
 * Creates ViewBindingDelegate instances; a fragment's binding follows its view lifecycle, so each
 * new view gets a new binding, and an activity's binding follows the activity lifecycle.
 */
package com.aldavio.base.ext

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * 通过binding类的静态方法inflate(LayoutInflater)创建
 */
inline fun <reified VB : ViewBinding> Fragment.viewBinding(): ViewBindingDelegate<VB> {
    // The static inflate(LayoutInflater) is looked up once, when the delegate is created; a class
    // without it throws NoSuchMethodException here.
    val inflateMethod = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    return viewBinding { inflateMethod.invoke(null, it) as VB }
}

fun <VB : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> VB): ViewBindingDelegate<VB> {
    return ViewBindingDelegate({ requireContext() }, { viewLifecycleOwner.lifecycle }, inflate)
}

inline fun <reified VB : ViewBinding> FragmentActivity.viewBinding(): ViewBindingDelegate<VB> {
    val inflateMethod = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    return ViewBindingDelegate({ this }, { lifecycle }) { inflateMethod.invoke(null, it) as VB }
}
