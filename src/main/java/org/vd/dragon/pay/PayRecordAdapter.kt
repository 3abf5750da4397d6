/*
 * Shows a list of OrderInfo records, each with its trade number, type, amount, payment name, time
 * and a status area whose look and actions depend on the order status. The host registers pay and
 * cancel callbacks through onOrderPay and onOrderCancel. Bound rows then invoke them with their
 * own order when the pending-order buttons are tapped.
 */
package org.vd.dragon.pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.aldavio.base.base.BaseItemAdapter
import com.aldavio.base.ext.formatCent
import com.aldavio.base.ext.formatSecondDate
import com.aldavio.base.ext.textColor
import org.vd.base.lib.language
import org.vd.dragon.R
import org.vd.dragon.data.OrderInfo
import org.vd.dragon.databinding.ItemPayRecordBinding

class PayRecordAdapter : BaseItemAdapter<OrderInfo, ItemPayRecordBinding>() {
    /**
     * Null until registered, so a tap before registration does nothing because of the safe call.
     */
    private var orderPay: ((OrderInfo) -> Unit)? = null
    private var orderCancel: ((OrderInfo) -> Unit)? = null

    fun onOrderPay(call: (OrderInfo) -> Unit) {
        orderPay = call
    }

    fun onOrderCancel(call: (OrderInfo) -> Unit) {
        orderCancel = call
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun onBindViewHolder(binding: ItemPayRecordBinding, position: Int) {
        val item = getItem(position)
        binding.tvPayNumber.text = item.trade_no
        binding.tvTypeValue.text = item.typeName()
        binding.tvPayPriceValue.text = "${item.total_amount.formatCent()} USD"
        binding.tvPayTypeValue.text = item.payment_name
        // The pattern puts the date and the time on two separate lines.
        binding.tvPayTimeValue.text = item.updated_at.formatSecondDate("yyyy/MM/dd\nHH:mm:ss")
        // Listeners are cleared on every bind so that a recycled row that last showed a pending
        // order does not keep its buttons wired. Only status 0 sets them again.
        binding.tvPayStatusValue.setOnClickListener(null)
        binding.tvPayStatusCancel.setOnClickListener(null)
        // The static labels are passed through language() again on every bind.
        binding.tvType.text = "类型".language()
        binding.tvPayPrice.text = "支付金额".language()
        binding.tvPayType.text = "支付类型".language()
        binding.tvPayTime.text = "充值时间".language()
        binding.tvPayStatus.text = "支付状态".language()
        binding.tvPayStatusCancel.text = "取消支付".language()
        when (item.status) {
            //0待支付 1已支付 2已取消
            0 -> {
                binding.tvPayStatusValue.text = "继续支付".language()
                // Only the pending state gets white text on the shape_login_btn background and a
                // visible cancel button. The other branches clear the background with 0 and hide
                // cancel.
                binding.tvPayStatusValue.textColor(R.color.white)
                binding.tvPayStatusValue.setBackgroundResource(R.drawable.shape_login_btn)
                binding.tvPayStatusCancel.isVisible = true
                binding.tvPayStatusValue.setOnClickListener {
                    // The lambda captures the item bound here, so the callback receives this row's
                    // order.
                    orderPay?.invoke(item)
                }
                binding.tvPayStatusCancel.setOnClickListener {
                    orderCancel?.invoke(item)
                }
            }
            2 -> {
                binding.tvPayStatusValue.text = "支付被取消".language()
                binding.tvPayStatusValue.setTextColor(Color.parseColor("#A9A9A9"))
                binding.tvPayStatusValue.setBackgroundResource(0)
                binding.tvPayStatusCancel.isVisible = false
            }
            // Statuses 1, 3 and 4 render identically: the success label in orange with no
            // background.
            1 -> {
                binding.tvPayStatusValue.text = "支付成功".language()
                binding.tvPayStatusValue.setTextColor(Color.parseColor("#FF7021"))
                binding.tvPayStatusValue.setBackgroundResource(0)
                binding.tvPayStatusCancel.isVisible = false
            }
            4 -> {
                binding.tvPayStatusValue.text = "支付成功".language()
                binding.tvPayStatusValue.setTextColor(Color.parseColor("#FF7021"))
                binding.tvPayStatusValue.setBackgroundResource(0)
                binding.tvPayStatusCancel.isVisible = false
            }
            3 -> {
                binding.tvPayStatusValue.text = "支付成功".language()
                binding.tvPayStatusValue.setTextColor(Color.parseColor("#FF7021"))
                binding.tvPayStatusValue.setBackgroundResource(0)
                binding.tvPayStatusCancel.isVisible = false
            }
        }
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPayRecordBinding {
        return ItemPayRecordBinding.inflate(inflater, parent, false)
    }
}
