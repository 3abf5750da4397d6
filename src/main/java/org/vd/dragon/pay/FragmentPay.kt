/*
 * Shows the VIP purchase screen: a two-column grid of plans, a two-column grid of title entries
 * and a three-column grid of privilege descriptions, all fed by PayViewModel LiveData observed
 * against the view lifecycle. initData loads the plans behind a loading dialog and, once they are
 * in the adapter, asks the view model to build the descriptions. Tapping a plan keeps one
 * selection. The pay button sends that plan's price key and id, opens the returned link in a
 * browser, then asks the user how the payment went.
 */
package org.vd.dragon.pay

import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.base.singleSelect
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import org.vd.base.lib.language
import org.vd.base.lib.ThreePlatform
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.config.UserConfig
import org.vd.dragon.databinding.FragmentPayBinding
import org.vd.dragon.dialog.MessageDialogArgs
import org.vd.dragon.dialog.showLoading
import org.vd.dragon.router.NavRouter
import org.vd.dragon.service.LiveChat

class FragmentPay : BaseFragment<FragmentPayBinding>() {

    override val binding: FragmentPayBinding by viewBinding()

    internal val payAdapter: PayAdapter by lazy { PayAdapter() }
    private val payTitleAdapter: PayTitleAdapter by lazy { PayTitleAdapter() }
    private val descAdapter: PayDescAdapter by lazy { PayDescAdapter() }

    internal val payViewModel: PayViewModel by viewModels()


    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar).setMainColor(Color.WHITE)
            .setTitle(language("VIP会员")).setRight(language("充值记录")).setOnRightClick {
                NavRouter.Pay.payRecord(this)
            }.setOnBack {
                findNavController().popBackStack()
            }

        binding.rvPayList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvPayList.adapter = payAdapter

        binding.rvVipDescList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvVipDescList.adapter = descAdapter


        binding.rvPayTitle.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvPayTitle.adapter = payTitleAdapter


        binding.tvVipDesc.text = language("VIP会员特权")
        binding.tvPayDesc.text = language("支付遇到问题?")
        binding.tvPay.text = language("去支付")

        binding.tvPayDesc.setOnClickListener {
            LiveChat.start(requireContext())
        }

        payTitleAdapter.setOnQuestion {
            NavRouter.Dialog.message(
                this, MessageDialogArgs(
                    title = it.title, content = it.desc, done = language("确定")
                )
            )
        }
        // singleSelect is given a getter and setter over each item's isSelect flag, which is the
        // same flag the pay button searches for.
        payAdapter.setOnItemClick { data, position ->
            payAdapter.singleSelect(
                selectIndex = position,
                getter = { isSelect },
                setter = { isSelect = it })
        }
        /*
        chose plan
         */
        binding.tvPay.setOnClickListener {
            val currentList = payAdapter.currentList
            // With no plan selected the click returns here, before any loading dialog is shown or
            // request is made.
            val item = currentList.firstOrNull { it.isSelect } ?: return@setOnClickListener
            val dialog = showLoading()
            payViewModel.pay(
                item.price.key, item.id
            ).observe(viewLifecycleOwner) {
                dialog.dismiss()
                val successData = it.second
                // The result is a triple: a success flag, the link to open and an error object.
                // Payment counts as started only if the flag is true and the link is neither null
                // nor empty; otherwise the error's msg, or the fallback text, is toasted.
                if (it.first && !successData.isNullOrEmpty()) {
                    ThreePlatform.openBrowser(requireContext(), successData, language("支付失败"))
                    UserConfig.needRefreshUserInfo.set(true)
                    // The result dialog opens right after the browser launches, because the
                    // outcome is not reported back to this screen.
                    showPayDialog()
                } else {
                    toast(it.third?.msg ?: language("支付失败"))
                }
            }
        }
    }

    internal fun showPayDialog() {
        // Only the done button, labelled as a failed payment, gets an action here; it opens live
        // chat, and the cancel button has none.
        NavRouter.Dialog.message(
            this, MessageDialogArgs(
                title = language("提示"),
                content = language("支付结果"),
                done = language("支付失败"),
                cancel = language("支付成功")
            )
        ).setOnDoneAction {
            LiveChat.start(requireContext())
        }
    }

    override fun initData() {
        payViewModel.payTitleLiveData.observe(viewLifecycleOwner) {
            payTitleAdapter.submitList(it)
        }
        payViewModel.payDescItemLiveData.observe(viewLifecycleOwner) {
            descAdapter.submitList(it)
        }
        val dialog = showLoading()
        payViewModel.featPlan().observe(viewLifecycleOwner) {
            dialog.dismiss()
            // The callback runs after the new list is committed, so initPayDesc is called only
            // once the plans are in the adapter.
            payAdapter.submitList(it) {
                payViewModel.initPayDesc()
            }
        }
    }


    override fun initialize() {

    }


}
