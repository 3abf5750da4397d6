/*
 * Renders InviteRecord items through an InviteRecordHolder that is registered for that class at
 * construction.
 */
package org.vd.dragon.invite

import com.aldavio.base.base.BaseMultiAdapter
import org.vd.dragon.data.InviteRecord

class InviteRecordAdapter : BaseMultiAdapter() {
    init {
        register(InviteRecord::class.java, InviteRecordHolder())
    }
}
