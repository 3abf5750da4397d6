/*
 * A shared DiffUtil callback for MultiItem lists: rows match through equals, and their contents
 * match through contentEquals.
 */
package com.aldavio.base.base

import androidx.recyclerview.widget.DiffUtil

val diffMultiItem = object : DiffUtil.ItemCallback<MultiItem>() {
    override fun areItemsTheSame(oldItem: MultiItem, newItem: MultiItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MultiItem, newItem: MultiItem): Boolean {
        return oldItem.contentEquals(newItem)
    }

}
