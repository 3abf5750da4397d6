/*
 * Immutable record pairing a code string with its url, user_id, pv and status values, plus integer
 * created_at and updated_at.
 */
package org.vd.dragon.data

data class Code(val code: String,
                val created_at: Int,
                val id: Int,
                val pv: Int,
                val status: Int,
                val updated_at: Int,
                val url: String,
                val user_id: Int)
