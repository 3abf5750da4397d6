/*
 * Holds one page of ClassificationInfo items with its paging counters, for use as a MultiItem.
 */
package org.vd.dragon.data

import com.aldavio.base.base.MultiItem

data class BannerInfo(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<ClassificationInfo>
)
    :MultiItem
