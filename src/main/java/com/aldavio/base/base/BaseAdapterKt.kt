/*
 * Selection helpers for a BaseAdapter's current list that set or clear a Boolean flag and notify
 * each changed row with a Boolean payload.
 */
package com.aldavio.base.base

fun <T : Item> BaseAdapter<T, *>.singleSelect(
    selectIndex: Int,
    getter: T.() -> Boolean,
    setter: T.(Boolean) -> Unit
) {

    // Only the first flagged item is cleared, so an already-selected selectIndex is cleared and
    // then set again.
    currentList.indexOfFirst(getter).also {
        if(it > -1) {
            currentList[it].setter(false)
            notifyItemChanged(it, false)
        }
    }

    // selectIndex must lie within currentList's bounds.
    currentList[selectIndex].setter(true)
    notifyItemChanged(selectIndex, true)
}

fun <T> BaseAdapter<T, *>.singleReset(
    getter: T.() -> Boolean,
    setter: T.(Boolean) -> Unit
) {
    currentList.forEachIndexed { index, t ->
        if(t.getter()) {
            t.setter(false)
            notifyItemChanged(index, false)
        }
    }
}
