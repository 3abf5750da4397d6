/*
 * Holds one plan's ids, name and content, its list of Price options, and two integer settings,
 * with data-class equality over all fields.
 */
package org.vd.dragon.data

data class Plan(
    val group_id: Int,
    val id: Int,
    val name: String,
    val content: String,
    val prices: List<Price>,
    val renew: Int,
    val reset_traffic_method: Int
)
