/*
 * Immutable record of auth_data and token strings plus integer is_admin and is_agent values.
 */
package org.vd.dragon.data

data class LoginInfo(val auth_data: String, val is_admin:Int, val is_agent:Int, val token: String)
