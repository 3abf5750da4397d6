/*
 * Item with mutable isSelect and color; changing them alters equals and hashCode.
 */
package org.vd.dragon.data

import com.aldavio.base.base.Item

data class PayItem(
    val id:Int,
    val groupName:String,
    val title:String,
    val price: Price,
    var isSelect:Boolean = false,
    var color:Int = 0
):Item
