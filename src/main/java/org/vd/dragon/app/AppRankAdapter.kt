/*
 * Multi-type adapter whose ClassificationInfo items bind through one AppRankHolder, registered at
 * construction.
 */
package org.vd.dragon.app

import com.aldavio.base.base.BaseMultiAdapter
import org.vd.dragon.data.ClassificationInfo

class AppRankAdapter: BaseMultiAdapter() {
    init {
        register(ClassificationInfo::class.java, AppRankHolder())
    }
}
