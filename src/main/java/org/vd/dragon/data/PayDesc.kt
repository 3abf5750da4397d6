/*
 * Immutable Item pairing an integer icon with a description string.
 */
package org.vd.dragon.data

import com.aldavio.base.base.Item

data class PayDesc(
    val icon:Int,
    val desc:String
):Item
