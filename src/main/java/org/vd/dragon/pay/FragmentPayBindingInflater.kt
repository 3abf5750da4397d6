/*
 * Serves as a LayoutInflater-to-ViewBinding function; the reflected method is called with a null
 * receiver, so it must be static, and a result that is not a FragmentPayBinding makes the cast
 * throw.
 */
package org.vd.dragon.pay

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import org.vd.dragon.databinding.FragmentPayBinding

/**
 * Inflates FragmentPayBinding through its reflected static inflate method.
 */
class FragmentPayBindingInflater(private val inflateMethod: Method) : Function1<LayoutInflater, ViewBinding> {
    override fun invoke(inflater: LayoutInflater): ViewBinding {
        return inflateMethod.invoke(null,inflater) as FragmentPayBinding
    }
}
