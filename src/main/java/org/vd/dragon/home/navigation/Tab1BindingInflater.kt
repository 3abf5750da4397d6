package org.vd.dragon.home.navigation

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import org.vd.dragon.databinding.FragmentTab1Binding

/**
 * Wraps a reflected inflate method as a function; a result that is not FragmentTab1Binding throws
 * ClassCastException.
 */
class Tab1BindingInflater(private val inflateMethod: Method) : (LayoutInflater) -> FragmentTab1Binding {
    // Calls the static generated inflate(LayoutInflater) method of the binding class
    override fun invoke(layoutInflater: LayoutInflater): FragmentTab1Binding = inflateMethod.invoke(null, layoutInflater) as FragmentTab1Binding
}
