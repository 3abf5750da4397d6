/*
 * Builds the login view binding by calling a reflected static method with the inflater; a result
 * that is not a FragmentLoginBinding makes the cast throw.
 */
package org.vd.dragon.login

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import java.lang.reflect.Method

import org.vd.dragon.databinding.FragmentLoginBinding

class LoginFragmentBindingInflater(private val inflateMethod: Method) : Function1<LayoutInflater, ViewBinding> {
    override fun invoke(it: LayoutInflater): ViewBinding {
        return inflateMethod.invoke(null, it) as FragmentLoginBinding
    }
}
