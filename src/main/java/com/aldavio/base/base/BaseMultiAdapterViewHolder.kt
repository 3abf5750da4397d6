/*
 * ViewHolder holding its ViewBinding, whose root is the item view.
 */
package com.aldavio.base.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseMultiAdapterViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
