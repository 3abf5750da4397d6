/*
 * Shows the proxy node list and handles the user's choice of a node. Nodes come from the
 * activity-scoped ProxyViewModel and are pushed into ProxyAdapter. A tap checks the node's groups
 * against the user's group. Allowed nodes are reported back through listSelectProxySuccess. Locked
 * nodes open a purchase prompt that leads to payment once the user is logged in.
 */
package org.vd.dragon.proxy

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.dp
import com.aldavio.base.ext.updateMargin
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.checkUserLogin
import org.vd.dragon.config.UserConfig
import org.vd.dragon.data.ProxyListData
import org.vd.dragon.databinding.FragmentProxyListBinding
import org.vd.dragon.dialog.MessageDialogArgs
import org.vd.dragon.dialog.onDone
import org.vd.dragon.router.NavRouter
import sim.v.core.client.XRayProxyClient

class ProxyListFragment : BaseFragment<FragmentProxyListBinding>() {

    override val binding by ViewBindingDelegate({ requireContext() }, { viewLifecycleOwner.lifecycle }, FragmentProxyListBinding::inflate)
    /**
     * The view model is scoped to the activity, so a selection made here reaches other screens of
     * the same activity.
     */
    private val proxyViewModel by activityViewModels<ProxyViewModel>()

    private val proxyAdapter by lazy {
        ProxyAdapter()
    }

    override fun initData() {
    }

    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar)
            .setMainColor(Color.WHITE)
            .setTitle("节点列表".language())
            .setOnBack { findNavController().popBackStack() }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = proxyAdapter
        // Without an item animator, resubmitted lists redraw rows without change animations.
        binding.rvList.itemAnimator = null
        binding.rvList.updateMargin(19.dp)

        proxyAdapter.setOnItemClick { data, _ ->
            val group = UserConfig.getUserInfo()?.group_name ?: "free"
            if (data is ProxyListData) {
                // A node is selectable only if its groups contain the user's group; otherwise the
                // purchase dialog opens.
                if (data.groups.contains(group)) {
                    if (group == "free") {
                        // 如果选择的免费节点，一直停留，所以判断是否已经连接VPN
                        if (XRayProxyClient.isConnected()) {
                            proxyViewModel.listSelectProxySuccess(data)
                        } else {
                            // 如果没连接直接跳出
                            proxyViewModel.listSelectProxySuccess(data)
                            findNavController().popBackStack()
                        }
                    } else {
                        proxyViewModel.listSelectProxySuccess(data)
                        findNavController().popBackStack()
                    }
                } else {
                    val messageDialogArgs = MessageDialogArgs(
                        "温馨提示".language(),
                        "请购买或续费后体验畅快感受，如果您刚购买完请耐心等耐，会员会在1分钟内到账".language("PROXIES_BUY_MESSAGE"),
                        "购买".language(),
                        null,
                        "取消".language()
                    )
                    // onDone runs for the confirming "购买" button; payment still requires
                    // checkUserLogin to pass.
                    NavRouter.Dialog.message(this, messageDialogArgs).onDone {
                        // 到支付
                        if (checkUserLogin("您需要先登录，才能成为会员".language())) {
                            NavRouter.Pay.pay(this)
                        }
                    }
                }
            }
        }
    }

    override fun initialize() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission replaces the adapter's whole list.
        proxyViewModel.proxyNodeList.observe(viewLifecycleOwner) {
            proxyAdapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazily created adapter lives as long as the fragment, so it is detached here to
        // release the destroyed RecyclerView.
        binding.rvList.adapter = null
    }
}
