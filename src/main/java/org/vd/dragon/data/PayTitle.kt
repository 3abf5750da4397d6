/*
 * Immutable Item carrying an id, title, description and integer color.
 */
package org.vd.dragon.data

import com.aldavio.base.base.Item

data class PayTitle(
    val id:Int,
    val title:String,
    val desc:String,
    val color:Int
):Item
