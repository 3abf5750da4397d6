/*
 * Prepares the data behind a payment screen: a fixed list of feature descriptions, plus plan
 * titles and priced items fetched through RemoteRepository. featPlan posts the plan titles to
 * payTitleLiveData as a side effect and then emits the price items, so observers of both see
 * results from the same fetch. Price items are interleaved across plans by position, colored by
 * plan index, and the first one is preselected. Order and payment calls return fresh liveData
 * builders.
 */
package org.vd.dragon.pay

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.aldavio.net.bean.ResponseFailed
import org.vd.base.lib.language
import org.vd.dragon.R
import org.vd.dragon.data.OrderInfo
import org.vd.dragon.data.PayDesc
import org.vd.dragon.data.PayItem
import org.vd.dragon.data.PayTitle
import org.vd.dragon.data.Plan
import org.vd.dragon.repository.RemoteRepository

class PayViewModel : ViewModel() {
    val payTitleLiveData = MutableLiveData<List<PayTitle>>()
    val payDescItemLiveData = MutableLiveData<List<PayDesc>>()
    /**
     * Holds only two colors, so plans past index 1 fall back to -1 in titles or R.color.white in
     * items.
     */
    internal val colorList = listOf(
        Color.parseColor("#33A881"),
        Color.parseColor("#3388A8"),
    )

    private val questionMap = mapOf(
        "铂金会员" to "专线节点，tiktok,游戏优化线路，可随意切换模式，后续新增军用型加密等铂金专享功能均可使用",
        "青铜会员" to "自动匹配最快线路，自由访问外网时又不影响本国网站的访问速度"
    )
    private val questions = listOf(
        "专线节点，tiktok,游戏优化线路，可随意切换模式，后续新增军用型加密等铂金专享功能均可使用",
        "自动匹配最快线路，自由访问外网时又不影响本国网站的访问速度"
    )

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun initPayDesc() {
        payDescItemLiveData.postValue(
            listOf(
                PayDesc(R.drawable.pay_no_ad, language("纯净无广告")),
                PayDesc(R.drawable.pay_earth, language("覆盖全球")),
                PayDesc(R.drawable.pay_fast, language("专线节点")),
                PayDesc(R.drawable.pay_devices, language("4个设备")),
                PayDesc(R.drawable.pay_over, language("无限宽带")),
                PayDesc(R.drawable.pay_vip, language("VIP支持")),
            )
        )
    }

    /**
     * Each call returns a new LiveData that runs the fetch once it is observed; on failure it
     * emits an empty list and leaves payTitleLiveData unchanged.
     */
    fun featPlan(): LiveData<List<PayItem>> {
        return liveData {
            RemoteRepository.callAPI { planFetch() }.onSuccess { plans ->
                payTitleLiveData.postValue(plans.mapIndexed() { index, plan ->
                    PayTitle(plan.id, plan.name, plan.content, colorList.getOrNull(index) ?: -1)
                })
                emit(parsePlanList(plans))
            }.onFailed {
                emit(emptyList())
            }
        }
    }

    // Interleaves the prices of all plans by position, coloring each item by its plan's index
    internal fun parsePlanList(plans: List<Plan>): MutableList<PayItem> {
        val result = mutableListOf<PayItem>()
        plans.forEach {
            result.addAll(it.prices.map { price ->
                PayItem(it.id, it.name, getPlanName(price.key), price, false)
            })
        }
        val dataList = mutableListOf<PayItem>()
        // For plan A with prices [m, y] and plan B with [m, q, y], index 0 adds A.m then B.m,
        // index 1 adds A.y then B.q, and index 2 adds B.y. Later indices add nothing.
        result.forEachIndexed { index, _ ->
            plans.forEachIndexed { i, plan ->
                val color = colorList.getOrNull(i) ?: R.color.white
                result.filter { it.groupName == plan.name }.getOrNull(index)?.apply {
                    this.color = color
                    dataList.add(this)
                }
            }
        }
        // For an empty plan list nothing is selected and an empty list is returned.
        dataList.firstOrNull()?.isSelect = true
        return dataList
    }

    private fun getPlanName(period: String): String {
        return when (period) {
            "year_price" -> {
                language("1年")
            }

            "half_year_price" -> {
                language("6个月")
            }

            "three_year_price" -> {
                language("3年")
            }

            "month_price" -> {
                language("1个月")
            }

            "two_year_price" -> {
                language("2年")
            }

            "quarter_price" -> {
                language("3个月")
            }

            else -> {
                // Unknown price keys are shown unchanged.
                period
            }
        }
    }

    /**
     * Nothing is requested until the returned LiveData gains an active observer.
     */
    fun pay(period: String, plan_id: Int): LiveData<Triple<Boolean, String?, ResponseFailed?>> =
        liveData(block = PlaceOrder(period, plan_id))

    fun payFetch(tradeNo: String, method: Int): LiveData<Triple<Boolean, String?, ResponseFailed?>> =
        liveData(block = PayFetch(tradeNo, method))

    fun orderCancel(trade_no: String): LiveData<Pair<Boolean, ResponseFailed?>> =
        liveData(block = OrderCancel(trade_no))

    fun orderFetch(): LiveData<Pair<Boolean, List<OrderInfo>>> =
        liveData(block = OrderFetch())
}
