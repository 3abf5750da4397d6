/*
 * Shows keyword strings in a RecyclerView, one item_pre_search row per string, and passes row taps
 * to an optional listener along with the row position and tapped view. Assigning data replaces the
 * whole list and redraws every row, while a null list shows no rows.
 */
package org.vd.dragon.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.vd.dragon.R
import org.vd.dragon.databinding.ItemPreSearchBinding

class KeywordsAdapter : RecyclerView.Adapter<KeywordsAdapter.MViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    var data: List<String>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pre_search, parent, false)
        return MViewHolder(view)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {

        val binding = ItemPreSearchBinding.bind(holder.itemView)
        // getItemCount reports 0 while data is null, so rows are bound only after a list is
        // assigned.
        binding.tvName.text = data!![position]
        // The listener receives the position captured when this row was bound.
        binding.root.setOnClickListener { view ->
            onItemClickListener?.onItemClick(position, view)
        }
    }

    override fun getItemCount() = data?.size ?: 0

    class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
