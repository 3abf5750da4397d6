/*
 * Holds one user's account record as an immutable value whose equality and copy cover every
 * property.
 */
package org.vd.dragon.data

/**
 * Four properties are typed Any, so readers must check their runtime type before use.
 */
data class UserInfo(
    val avatar_url: String,
    val balance: Int,
    val banned: Int,
    val commission_balance: Int,
    val commission_rate: Any,
    val created_at: Int,
    val discount: Any,
    val email: String,
    val expired_at: Int,
    val group_name: String,
    val last_login_at: Any,
    val plan_id: Int,
    val plan_name: String,
    val remind_expire: Int,
    val remind_traffic: Int,
    val telegram_id: Any,
    val tourist: Int,
    val transfer_enable: Long,
    val user_id: Int,
    val uuid: String
)
