/*
 * Groups a list of Code records with integer reward, invite_user and stat values.
 */
package org.vd.dragon.data

data class InviteBean(val codes: List<Code>, val every_reward:Int, val grant_reward:Int, val invite_user:Int, val stat:List<Int>)
