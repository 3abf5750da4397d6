/*
 * Models an order record as an Item, and typeName() picks its display label: a non-empty planName
 * wins, otherwise the numeric type is mapped to a localized label.
 */
package org.vd.dragon.data

import com.aldavio.base.base.Item
import org.vd.base.lib.language

/**
 * @Description: 订单
 */
data class OrderInfo(
    val actual_commission_balance: String,
    val balance_amount: Int,
    val callback_no: String,
    val commission_balance: Int,
    val commission_status: Int,
    val coupon_id: String,
    val created_at: Int,
    val discount_amount: String,
    val handling_amount: String,
    val invite_user_id: String,
    val paid_at: Int,
    val payment_id: Int,
    val payment_name: String,
    val period: String,
    val plan: OrderPlan,
    val plan_id: Int,
    val refund_amount: Int,
    val status: Int,
    val surplus_amount: Int,
    val surplus_order_ids: List<Int>,
    val total_amount: Int,
    val trade_no: String,
    /**
     * @param type 订单类型: 1新购 2续费 3升级
     */
    val type: Int,
    val updated_at: Int
) : Item {
    /**
     * planName is declared in the class body, so data-class equals, hashCode, copy and toString
     * ignore it, and it can be set after construction.
     */
    var planName: String? = "" // Gson leaves it null: it is not in the answer
    /**
     * For example, if planName is null or empty and type is 2, this returns language("续费"); if
     * type is 7, it returns "7".
     */
    fun typeName(): String {
        // takeIf turns an empty name into null, so an empty planName falls through to the type
        // mapping the same way a null one does.
        return planName?.takeIf { it.isNotEmpty() }
        ?: when (type) {
            1 -> language("新购")
            2 -> language("续费")
            3 -> language("升级")
            else -> type.toString()
        }
    }
}
