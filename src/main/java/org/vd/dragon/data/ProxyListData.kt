/*
 * Holds one proxy entry's server details, plus mutable ad, delay and selection state, and formats
 * the delay for display.
 */
package org.vd.dragon.data

import com.aldavio.base.base.MultiItem
import org.vd.base.lib.language

data class ProxyListData(
    val groups: List<String>,
    val icon: String,
    val load: Int,
    val name: String,
    val port: Int,
    val server: String,
    val status: Boolean,
    val type: String,
    val url: String,
    val uuid: String,
    
    var ad: String,
    var delay: Int = 0,
    var isSelect : Boolean = false,
):MultiItem{
    /**
     * A delay of 65535 or more shows a fixed text passed through language(); any lower delay, such
     * as 120, shows as "120ms".
     */
    val delayText: String
        get() { return if (delay >= 65535){ "超时".language() }else{ "${delay}ms" } }
}
