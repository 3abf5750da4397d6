/*
 * Tests the plans screen, the checkout and the order records against StandIn.server under
 * Robolectric. payScreen signs an account in and waits for all seven prices and six plan
 * descriptions. pay taps a price and the pay button, then returns the address the browser intent
 * carried. records opens the order list from the title bar's menu. Each test uses its own
 * registered buyer, so the order list it reads holds only its own orders. StandIn.server.markPaid
 * settles an order, and a lock on the server object delays an answer.
 */
package org.vd.dragon.pay

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.aldavio.base.base.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.StandIn
import org.vd.dragon.config.UserConfig
import org.vd.dragon.databinding.ItemPayBinding
import org.vd.dragon.databinding.ItemPayRecordBinding
import org.vd.dragon.databinding.ItemPayTitleBinding
import org.vd.dragon.dialog.MessageDialog
import org.vd.dragon.router.NavRouter
import org.vd.dragon.service.LiveChat
import org.vd.dragon.current
import org.vd.dragon.reach
import org.vd.dragon.register
import org.vd.dragon.signIn
import org.vd.dragon.startApp
import org.vd.dragon.waitFor

@RunWith(RobolectricTestRunner::class)
class PayTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun accounts() {
            StandIn.server.setNotice(false, "", "")
            // There are four names for four tests. The record checks count orders and read them by
            // index, and one account per test keeps each test from seeing another's orders.
            for (name in listOf("buyer0001", "buyer0002", "buyer0003", "buyer0004")) register(name)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B : ViewBinding> RecyclerView.item(position: Int): B =
        (findViewHolderForAdapterPosition(position) as BaseViewHolder<B>).binding

    private fun Fragment.dialogs() = childFragmentManager.fragments.filterIsInstance<MessageDialog>()

    /** Logs in through the login screen, then opens the plans from home. */
    private fun NavHostFragment.payScreen(account: String): FragmentPay {
        signIn(this, account)
        NavRouter.Pay.pay(current)
        val pay = reach<FragmentPay>()
        // A bound position 6 means all seven prices are in the list.
        waitFor { pay.binding.rvPayList.findViewHolderForAdapterPosition(6) != null && pay.binding.rvVipDescList.childCount == 6 }
        return pay
    }

    /** Chooses a price, pays, and returns the checkout address the browser was sent to. */
    private fun FragmentPay.pay(position: Int): String {
        binding.rvPayList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        binding.tvPay.performClick()
        // The result dialog comes up with the checkout, and the browser intent is read once the
        // dialog shows.
        waitFor { dialogs().isNotEmpty() }
        return browserOpened()
    }

    private fun browserOpened(): String {
        // nextStartedActivity removes the intent it returns, so each call reads one launch.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    private fun NavHostFragment.records(pay: FragmentPay): PayRecordFragment {
        pay.binding.includeTitleBar.tvMenu.performClick()
        val records = reach<PayRecordFragment>()
        // A bound row 0 means the records have loaded.
        waitFor { records.binding.rvList.findViewHolderForAdapterPosition(0) != null }
        return records
    }

    @Test
    fun showsThePlansAndPricesAndPayingOpensTheCheckout() {
        val (_, host) = startApp()
        val pay = host.payScreen("buyer0001")
        val platinum = pay.binding.rvPayTitle.item<ItemPayTitleBinding>(0)
        assertEquals("铂金会员", platinum.tvTitleName.text.toString())
        // The question mark opens a MessageDialog with the plan's description.
        platinum.ivQuestion.performClick()
        waitFor { pay.dialogs().isNotEmpty() }
        assertEquals("Dedicated lines, game and streaming routes, every proxy mode",
            pay.dialogs().first().binding.tvDialogContent.text.toString())
        pay.dialogs().first().dismiss()

        // the prices of both plans side by side: month, month, quarter, quarter, half year, year, year
        val halfYear = pay.binding.rvPayList.item<ItemPayBinding>(4)
        assertEquals("6 months", halfYear.tvPayTitle.text.toString())
        assertEquals("49.99 USD", halfYear.tvPayAmount.text.toString())
        // This matches 49.99 / 180 days = 0.27772…, shown to four places.
        assertEquals("Equivalent to USD0.2777/day", halfYear.tvPayAmountForDay.text.toString())
        assertEquals("-17%", halfYear.tvRecommend.text.toString())
        assertEquals("Random gift of 7 days", halfYear.tvTopRecommend.text.toString())
        // The first price is selected before any tap.
        assertTrue(pay.binding.rvPayList.item<ItemPayBinding>(0).ivItemPayBg.isSelected)

        val url = pay.pay(5)
        assertTrue(url.startsWith(StandIn.server.baseUrl() + "pay/"))
        assertTrue(pay.binding.rvPayList.item<ItemPayBinding>(5).ivItemPayBg.isSelected)
        // Paying sets this flag, and the last test relies on it to refresh the user on return.
        assertTrue(UserConfig.needRefreshUserInfo.get())
        assertEquals("Payment result", pay.dialogs().first().binding.tvDialogContent.text.toString())
        pay.dialogs().first().binding.tvDone.performClick()
        // Done on the result dialog opens the live chat address in the browser.
        assertEquals(LiveChat.url(), browserOpened())

        // the list loses its first price: a tap on a row still selects the price it shows
        pay.payAdapter.submitList(pay.payAdapter.currentList.drop(1))
        waitFor { pay.payAdapter.currentList.size == 6 }
        // Position 2 now shows the price that used to be at 3. The wait checks item 2 of the list,
        // the item this row now shows.
        pay.binding.rvPayList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { pay.payAdapter.currentList[2].isSelect }
        // a back action set before any main color
        var backs = 0
        // init is called again on the same binding with only setOnBack, and the click must call
        // this one action exactly once.
        IncludeTitleBar.init(pay.binding.includeTitleBar).setOnBack { backs++ }
        pay.binding.includeTitleBar.ivBack.performClick()
        assertEquals(1, backs)
    }

    @Test
    fun theRecordsShowTheOrderUnpaidAndItCanBeContinuedOrCancelled() {
        val (_, host) = startApp()
        val pay = host.payScreen("buyer0002")
        val url = pay.pay(0)
        pay.dialogs().first().dismiss()
        var order = host.records(pay).binding.rvList.item<ItemPayRecordBinding>(0)
        // The order number is the last path segment of the checkout address.
        assertEquals(url.substringAfterLast('/'), order.tvPayNumber.text.toString())
        assertEquals("New purchase", order.tvTypeValue.text.toString())
        assertEquals("9.99 USD", order.tvPayPriceValue.text.toString())
        assertEquals("Stand-in Pay", order.tvPayTypeValue.text.toString())
        // An unpaid order offers to continue, and clicking this text opens the same checkout
        // again.
        assertEquals("Continue to pay", order.tvPayStatusValue.text.toString())

        order.tvPayStatusValue.performClick()
        // peek leaves the intent in place for browserOpened to take.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(url, browserOpened())

        order.tvPayStatusCancel.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Order canceled" }
        host.navController.popBackStack()
        // Opening the records again shows the status after the cancel.
        order = host.records(host.reach<FragmentPay>()).binding.rvList.item(0)
        assertEquals("Payment canceled", order.tvPayStatusValue.text.toString())
    }

    @Test
    fun anOrderWhoseAnswerComesTooLateIsPlacedOnce() {
        val (_, host) = startApp()
        val pay = host.payScreen("buyer0004")
        pay.binding.rvPayList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the server is busy: it takes the order after the app has stopped waiting for the answer (10 s)
        synchronized(StandIn.server) {
            pay.binding.tvPay.performClick()
            val busy = System.currentTimeMillis() + 12_000
            waitFor(15) { System.currentTimeMillis() > busy }
        }
        // There is one record: the late answer did not lead to a second order.
        assertEquals(1, host.records(pay).binding.rvList.adapter!!.itemCount)
    }

    @Test
    fun aPaidOrderShowsPaidAndTheUserInfoRefreshesOnReturn() {
        val (controller, host) = startApp()
        val pay = host.payScreen("buyer0003")
        val tradeNo = pay.pay(6).substringAfterLast('/')
        // markPaid must report true for the trade number just placed.
        assertTrue(StandIn.server.markPaid(tradeNo))
        // Pausing and resuming the activity stands for the return. Because paying set the flag,
        // the user info is fetched again and shows plan 1.
        controller.pause().resume()
        waitFor { UserConfig.getUserInfo()?.plan_id == 1 }
        pay.dialogs().first().dismiss()
        val order = host.records(pay).binding.rvList.item<ItemPayRecordBinding>(0)
        assertEquals("Payment successful", order.tvPayStatusValue.text.toString())
    }
}
