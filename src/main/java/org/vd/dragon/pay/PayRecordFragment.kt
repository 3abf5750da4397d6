/*
 * Shows the user's pay orders in a list, loaded from the activity-scoped PayViewModel. Each row
 * can retry payment or cancel its order through adapter callbacks that call the view model. A
 * retry that succeeds opens the returned URL in a browser, marks user info for refresh and shows a
 * result dialog whose done action starts LiveChat. Results arrive as LiveData observed with the
 * view lifecycle.
 */
package org.vd.dragon.pay

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.config.UserConfig
import org.vd.dragon.databinding.FragmentListBinding
import org.vd.dragon.dialog.MessageDialogArgs
import org.vd.dragon.dialog.showLoading
import org.vd.dragon.router.NavRouter
import org.vd.dragon.service.LiveChat
import org.vd.base.lib.ThreePlatform

class PayRecordFragment : BaseFragment<FragmentListBinding>() {

    override val binding: FragmentListBinding by viewBinding()
    /**
     * Scoped to the activity, so fragments in the same activity share this instance.
     */
    private val viewModel: PayViewModel by activityViewModels()
    internal val adapter: PayRecordAdapter by lazy { PayRecordAdapter() }

    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar).setMainColor(Color.WHITE)
            .setTitle(language("充值记录"))
            .setOnBack {
                findNavController().popBackStack()
            }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        adapter.onOrderPay {
            // Every tap adds a new observer to the LiveData that payFetch returns. In the result,
            // first is the success flag, second the URL, and third holds the error message.
            viewModel.payFetch(it.trade_no, 1).observe(viewLifecycleOwner) {
                val url = it.second
                // Success needs both the flag and a non-empty URL. A success with a null or empty
                // URL falls through to the toast.
                if (it.first && !url.isNullOrEmpty()) {
                    ThreePlatform.openBrowser(requireContext(), url, language("支付失败"))
                    // The shared flag makes user info reload later, because the payment happens in
                    // the browser.
                    UserConfig.needRefreshUserInfo.set(true)
                    showPayDialog()
                } else {
                    toast(it.third?.msg ?: language("支付失败"))
                }
            }
        }
        adapter.onOrderCancel {
            val dialog = showLoading()
            viewModel.orderCancel(it.trade_no).observe(viewLifecycleOwner) {
                dialog.dismiss()
                if (it.first) {
                    toast(language("订单已取消"))
                } else {
                    // If the call failed and has no error object, the toast text is empty.
                    toast(it.second?.msg ?: "")
                }
            }
        }
    }

    private fun showPayDialog() {
        NavRouter.Dialog.message(
            this,
            MessageDialogArgs(
                language("提示"),
                language("支付结果"),
                language("支付失败"),
                null,
                language("支付成功")
            )
        ).setOnDoneAction {
            LiveChat.start(requireContext())
        }
    }

    override fun initData() {
        val dialog = showLoading()
        viewModel.orderFetch().observe(viewLifecycleOwner) {
            dialog.dismiss()
            // Every emission dismisses the dialog and replaces the whole list with the returned
            // items.
            adapter.submitList(it.second)
        }
    }

    override fun initialize() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is held by the fragment and outlives this view. Clearing it drops the
        // adapter's link to the RecyclerView once the view is destroyed.
        binding.rvList.adapter = null
    }
}
