/*
 * Multi-type adapter that maps ClassificationInfo items to ClassificationRightHolder, registering
 * that pairing once during construction.
 */
package org.vd.dragon.app

import com.aldavio.base.base.BaseMultiAdapter
import org.vd.dragon.data.ClassificationInfo

class ClassificationRightAdapter : BaseMultiAdapter() {
    init {
        register(ClassificationInfo::class.java, ClassificationRightHolder())
    }
}
