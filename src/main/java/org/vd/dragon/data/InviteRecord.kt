/*
 * Immutable LoadMoreItem holding one record's id, name, email and Long created_at.
 */
package org.vd.dragon.data

import com.aldavio.base.base.LoadMoreItem

data class InviteRecord(
    val id: Int,
    val name: String,
    val email: String,
    val created_at: Long
) : LoadMoreItem {

}
