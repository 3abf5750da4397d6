/*
 * Item with icon, lang and name; only isSelect is mutable, and it defaults to false.
 */
package org.vd.dragon.data

import com.aldavio.base.base.Item

data class LanguageBean(val icon: Int, val lang: String, val name: String, var isSelect: Boolean = false)
    : Item {
}
