/*
 * Turns a reflected inflate method into a LayoutInflater-to-ViewBinding function; the method is
 * invoked with a null receiver, so it must be static, and a non-FragmentRegisterBinding result
 * makes the cast throw.
 */
package org.vd.dragon.login

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import java.lang.reflect.Method

import org.vd.dragon.databinding.FragmentRegisterBinding

/** Inflates the register binding through its static inflate method. */
class RegisterFragmentBindingInflater(private val inflateMethod: Method) :
    (LayoutInflater) -> ViewBinding {
    override fun invoke(it: LayoutInflater): ViewBinding =
        inflateMethod.invoke(null, it) as FragmentRegisterBinding
}
