/*
 * A RecyclerView ListAdapter that shows rows of several item classes, each with its own bind
 * holder. register pairs a class with a holder, and the holder's list index is the viewType.
 * getItemViewType finds the first class the item is an instance of. onCreateViewHolder and both
 * bind methods then look up that same holder by viewType. The submitList overload adds a private
 * footer row, bound by a built-in holder that was registered first. A click listener on each row
 * reports the row's current item and position.
 */
package com.aldavio.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.aldavio.base.R

abstract class BaseMultiAdapter :
    ListAdapter<MultiItem, BaseMultiAdapterViewHolder<ViewBinding>>(diffMultiItem) {

    // 下标即viewType
    private val holders = mutableListOf<Pair<Class<*>, OnMultiBindHolder<MultiItem, ViewBinding>>>()
    private var onItemClickListener: ((MultiItem, Int) -> Unit)? = null

    init {
        // Registered in init, so it runs before any subclass register call and the footer always
        // gets viewType 0.
        register(LoadMoreFooter::class.java, LoadMoreFooterHolder())
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : MultiItem, VB : ViewBinding> register(clazz: Class<T>, bind: OnMultiBindHolder<T, VB>) {
        // The unchecked cast is only correct because getItemViewType picks the holder by the class
        // it was registered with, so onBind always gets an item of type T.
        holders.add(clazz to bind as OnMultiBindHolder<MultiItem, ViewBinding>)
    }

    fun setOnItemClick(listener: (MultiItem, Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * 列表末尾追加加载更多的footer，hasMore决定其显示加载中还是没有更多
     */
    fun submitList(list: List<MultiItem>?, hasMore: Boolean, commitCallback: Runnable?) {
        // The footer always comes last. For example, three items with hasMore false become four
        // rows, the last showing the no-more text. A null list gives only the footer row.
        submitList(list.orEmpty() + LoadMoreFooter(hasMore), commitCallback)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Registration order decides ties, so a class registered earlier that also matches takes
        // precedence. An item of an unregistered class yields -1, and holders[-1] then throws, so
        // every item class must be registered.
        return holders.indexOfFirst { it.first.isInstance(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMultiAdapterViewHolder<ViewBinding> {
        val binding = holders[viewType].second.onCreateViewBinding(LayoutInflater.from(parent.context), parent)
        return BaseMultiAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseMultiAdapterViewHolder<ViewBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        // The position is read when the click happens, not when the row is bound. So after inserts
        // or moves, the listener still gets the row's current item and index. NO_POSITION, as
        // during a removal animation, is ignored.
        holder.binding.root.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClickListener?.invoke(getItem(current), current)
        }
        // A payload bind that the holder does not handle, signalled by onBindPayload returning
        // false, falls back to a full onBind.
        if (payloads.isEmpty() ||
            !holders[holder.itemViewType].second.onBindPayload(holder.binding, item, position, payloads)
        ) {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: BaseMultiAdapterViewHolder<ViewBinding>, position: Int) {
        // itemViewType selects the same holder that created this binding in onCreateViewHolder.
        holders[holder.itemViewType].second.onBind(holder.binding, getItem(position), position)
    }

    /**
     * As a data class, two footers are equal exactly when their hasMore values match.
     */
    private data class LoadMoreFooter(val hasMore: Boolean) : MultiItem

    private class LoadMoreFooterHolder : OnMultiBindHolder<LoadMoreFooter, ViewBinding> {
        override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val root = inflater.inflate(R.layout.item_base_load_more_view, parent, false)
            // ViewBinding has a single getRoot method, so this lambda wraps the inflated root with
            // no generated binding class.
            return ViewBinding { root }
        }

        override fun onBind(binding: ViewBinding, data: LoadMoreFooter, position: Int) {
            // requireViewById throws if the layout lacks pb or tv. The progress view is hidden,
            // not just made invisible, when there is nothing more to load.
            ViewCompat.requireViewById<View>(binding.root, R.id.pb).visibility = if (data.hasMore) View.VISIBLE else View.GONE
            ViewCompat.requireViewById<TextView>(binding.root, R.id.tv).text = if (data.hasMore) "加载中..." else "没有更多了"
        }
    }
}
