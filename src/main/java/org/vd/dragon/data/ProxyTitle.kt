/*
 * Pairs a name with an icon id that defaults to 0, and implements MultiItem so it can be used
 * wherever a MultiItem is expected.
 */
package org.vd.dragon.data

import com.aldavio.base.base.MultiItem

data class ProxyTitle(
    val name:String,
    val icon :Int = 0
): MultiItem
