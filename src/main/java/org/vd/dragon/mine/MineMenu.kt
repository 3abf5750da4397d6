/*
 * One list row: type picks the action from the TYPE_ constants, name is the shown label, icon is a
 * drawable resource id.
 */
package org.vd.dragon.mine

import com.aldavio.base.base.MultiItem

data class MineMenu(
    val type: Int,
    val name: String,
    val icon: Int,
) : MultiItem {
    companion object {

        const val TYPE_INVITE = 0
        const val TYPE_PAY = 1
        const val TYPE_MODE_CHANGE = 2
        const val TYPE_LANGUAGE_CHANGE = 3
        const val TYPE_ABOUT = 4
        const val TYPE_SERVICE_ONLINE = 5
        const val TYPE_TG = 6

    }
}
