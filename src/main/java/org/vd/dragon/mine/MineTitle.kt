/*
 * Holds a single title string as a list item beside MineMenu rows.
 */
package org.vd.dragon.mine

import com.aldavio.base.base.MultiItem

data class MineTitle(val title: String) : MultiItem
