/*
 * Callback for a clicked list item, passing its position, click type and a possibly null
 * ClassificationInfo.
 */
package org.vd.dragon.app

import org.vd.dragon.data.ClassificationInfo

interface ItemClickListener {
    fun onItemClick(position: Int, type: AppItemClickType, info: ClassificationInfo?)
}
