/*
 * A list item that pairs an icon value and a name with a VPNMode. selected is mutable and takes
 * part in equals.
 */
package sim.v.core.data

import com.aldavio.base.base.Item
import sim.v.core.client.VPNMode

data class ProxyMode(
    val icon: Int,
    val name: String,
    val mode: VPNMode,
    var selected: Boolean
) : Item
