/*
 * Adapts a reflected static inflate method into the binding factory for the change-language
 * screen; the result is cast to FragmentChangeModeBinding, so the method must produce that binding
 * or the call throws ClassCastException.
 */
package org.vd.dragon.mine

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import org.vd.dragon.databinding.FragmentChangeModeBinding

class ChangeLanguageFragmentBindingInflater(
    private val inflateMethod: Method
) : (LayoutInflater) -> ViewBinding {
    // Calls the binding's static inflate(LayoutInflater) through reflection
    override fun invoke(layoutInflater: LayoutInflater): ViewBinding {
        return inflateMethod.invoke(null, layoutInflater) as FragmentChangeModeBinding
    }
}
