/*
 * Adapter base for Item lists whose DiffUtil callback matches items by equals and compares their
 * contents with the item's own contentEquals.
 */
package com.aldavio.base.base

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

abstract class BaseItemAdapter<T : Item, VB : ViewBinding> : BaseAdapter<T, VB>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.contentEquals(newItem)
})
