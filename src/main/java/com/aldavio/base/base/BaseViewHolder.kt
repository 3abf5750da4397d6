/*
 * ViewHolder that keeps its ViewBinding and uses binding.root as the item view.
 */
package com.aldavio.base.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
