/*
 * Calls a reflected static inflate method with the inflater and casts the result to
 * FragmentMineBinding, typing it as that binding rather than a general ViewBinding.
 */
package org.vd.dragon.mine

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import org.vd.dragon.databinding.FragmentMineBinding

class FragmentMineBindingInflater(private val inflateMethod: Method) : (LayoutInflater) -> FragmentMineBinding {
    override fun invoke(inflater: LayoutInflater): FragmentMineBinding =
        inflateMethod.invoke(null, inflater) as FragmentMineBinding
}
