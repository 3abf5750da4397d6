/*
 * A generic RecyclerView list adapter that has the subclass inflate a view binding for each holder
 * through viewBinding, then passes binding work to subclass hooks. Full binds go to the abstract
 * onBindViewHolder(binding, position). Binds with payloads go first to the payload hook, which can
 * fall back to a full bind by returning false. Row clicks reach the listener stored by
 * setOnItemClick through callItemClick.
 */
package com.aldavio.base.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseViewHolder<VB>>(diffCallback) {

    /**
     * This is assigned in every onCreateViewHolder, so color and string throw if they are called
     * before the first holder is created.
     */
    protected lateinit var context: Context
    private var onItemClickListener: ((T, Int) -> Unit)? = null
    fun setOnItemClick(listener: (T, Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = viewBinding(inflater, parent)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<VB>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.binding.root.setOnClickListener {
            // The position is read at click time rather than captured at bind, because items can
            // move after binding; NO_POSITION means the holder is no longer bound to an item.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) callItemClick(getItem(current), current)
        }
        // Empty payloads mean a full rebind, and a payload hook that returns false also falls
        // through to the full bind.
        if (payloads.isEmpty() || !onBindViewHolder(holder.binding, position, payloads)) {
            onBindViewHolder(holder, position)
        }
    }

    fun callItemClick(data: T, position: Int) {
        onItemClickListener?.invoke(data, position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        onBindViewHolder(holder.binding, position)
    }

    /**
     * 需要点击事件的控件在该方法内部进行点击事件的监听
     */
    abstract fun onBindViewHolder(binding: VB, position: Int)

    /**
     * 返回true，则不会调用onBindViewHolder(binding, position)
     */
    open fun onBindViewHolder(
        binding: VB,
        position: Int,
        payloads: List<Any>
    ): Boolean {
        return false
    }

    abstract fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    fun color(@ColorRes res: Int): Int {
        return context.resources.getColor(res)
    }

    fun string(@StringRes res: Int): String {
        return context.resources.getString(res)
    }
}
