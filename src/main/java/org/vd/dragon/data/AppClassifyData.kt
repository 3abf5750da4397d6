/*
 * Pairs a title with its list of ClassificationInfo groups as a MultiItem.
 */
package org.vd.dragon.data

import com.aldavio.base.base.MultiItem

data class AppClassifyData(var title: String, val groups: List<ClassificationInfo>):MultiItem
