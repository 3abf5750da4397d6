/*
 * Groups one ClassificationInfo key entry with its list of ClassificationInfo values.
 */
package org.vd.dragon.app

import org.vd.dragon.data.ClassificationInfo

data class ClassificationModel(
    val keyModel: ClassificationInfo,
    val values: List<ClassificationInfo>,
)
