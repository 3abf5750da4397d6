/*
 * Runs the home tab of a proxy client. It shows the chosen node in a swipeable icon banner, along
 * with a connect toggle, a running timer, live download and upload speeds, a VIP banner, and
 * update or notice dialogs. initView wires the views and the toggle, initData subscribes to the
 * user, proxy and home view models, and initialize checks the session, device token and network.
 * Connection results come back through onConnected and onDisconnected, which move the toggle,
 * start or stop ProxyRunningTimer and clear switching. homeToggle is created in initView, so those
 * callbacks expect it to exist.
 */
package org.vd.dragon.home.navigation

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.addOnBackPressedCallback
import com.aldavio.base.ext.formatScale
import com.aldavio.base.ext.KB
import com.aldavio.base.ext.toTime
import com.aldavio.base.ext.toast
import com.youth.banner.transformer.ZoomOutPageTransformer
import org.vd.base.lib.language
import org.vd.dragon.AppViewModel
import org.vd.dragon.R
import org.vd.dragon.checkUserLogin
import org.vd.dragon.config.UserConfig
import org.vd.dragon.data.ProxyListData
import org.vd.dragon.databinding.FragmentTab1Binding
import org.vd.dragon.dialog.MessageDialogArgs
import org.vd.dragon.dialog.onCancel
import org.vd.dragon.dialog.onDone
import org.vd.dragon.dialog.showLoading
import org.vd.dragon.home.HomeToggle
import org.vd.dragon.home.HomeViewModel
import org.vd.dragon.invite.InviteViewModel
import org.vd.dragon.login.UserViewModel
import org.vd.dragon.proxy.ProxyViewModel
import org.vd.dragon.router.NavRouter
import org.vd.dragon.util.ProxyRunningTimer
import sim.v.core.BaseProxyFragment
import sim.v.core.client.VPNMode
import sim.v.core.client.XRayProxyClient
import sim.v.core.config.ProxyConfig
import sim.v.core.libs.ILogger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The home page of the first tab
 */
class Tab1Fragment : BaseProxyFragment<FragmentTab1Binding>() {
    /**
     * HomeLoggerFactory creates this on first use; only onStatistics logs through it.
     */
    private val log: ILogger by lazy(HomeLoggerFactory)
    /**
     * Built from the fragment's context, its view lifecycle and the generated static
     * inflate(LayoutInflater) found by reflection. ViewLifecycleProducer reads viewLifecycleOwner,
     * so the binding needs a created view.
     */
    override val binding: FragmentTab1Binding by ViewBindingDelegate(
        FragmentContextProducer(this),
        ViewLifecycleProducer(this),
        Tab1BindingInflater(
            FragmentTab1Binding::class.java.getMethod("inflate", LayoutInflater::class.java)
        )
    )
    /**
     * Activity-scoped view models are shared with other fragments of the hosting activity, while
     * homeViewModel and inviteViewModel are scoped to this fragment.
     */
    private val appViewModel: AppViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private val inviteViewModel: InviteViewModel by viewModels()
    private val proxyViewModel: ProxyViewModel by activityViewModels()
    /**
     * Non-null while the buy dialog is open, so freeDialog won't stack a second one. Both of its
     * buttons set it back to null.
     */
    private var msgDialog: MessageDialogArgs? = null
    /**
     * Kept so onDestroy can unregister the callback that registerNetworkCallback adds.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * While true, toggle taps are ignored. toggleUI resets it to false when a connect or
     * disconnect result arrives.
     */
    internal val switching = AtomicBoolean(false)

    /**
     * Set only when the icon banner reports a non-null node. The toggle reads its groups for
     * disconnected free users, so a page must have been selected before such a tap.
     */
    internal lateinit var selectData: ProxyListData
    internal lateinit var homeToggle: HomeToggle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press on this tab finishes the hosting activity. The callback is bound to the view
        // lifecycle.
        this.addOnBackPressedCallback(true, viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

    override fun initView() {
        binding.tvBannerText.text = language("获得VIP会员")
        binding.tvBannerText2.text = language("升级到VIP会员可以享受\n更多功能")
        binding.tvMenuBottom.text = language("向右滑动试试")
        binding.tvMenuTop.text = language("初来乍到不知道玩什么")

        binding.statusBar.setBackgroundColor(Color.WHITE)
        // A page change that yields a node records it and tells proxyViewModel about the switch; a
        // null node changes nothing.
        initProxyIconPage {
            if (it != null) {
                selectData = it
                proxyViewModel.homeChangeProxySuccess(selectData)
            }
        }
        binding.llSearch.setOnClickListener { NavRouter.Search.preSearch(this) }
        binding.ivShare.setOnClickListener {
            shareInviteUrl()
        }
        binding.ivBannerBg.setOnClickListener {
            if (checkUserLogin(language("您当前是游客状态，是否需要登录?"))) {
                NavRouter.Pay.pay(this)
            }
        }
        homeToggle = HomeToggle(binding.includeHomeToggle)
        homeToggle.onToggleListener {
            // A tap during an ongoing switch does nothing.
            if (switching.get()) return@onToggleListener
            val toggleConnection = ConnectionToggleLauncher(this)
            // Free users who are not connected may only connect to nodes in the free group,
            // whereas paid users and any disconnect go straight to toggleConnection. Example: a
            // free user on a node whose groups lack "free" gets the buy dialog, and the toggle
            // snaps back off.
            if (UserConfig.isFreeUser() && !XRayProxyClient.isConnected()) {
                if (this.selectData.groups.contains("free")) {
                    // functionCalled is posted before the connection is toggled through
                    // togglePlayAd, which runs the given action immediately.
                    appViewModel.functionCalled.postValue(true)
                    togglePlayAd(ConnectionToggleAction(toggleConnection))
                } else {
                    freeDialog()
                    homeToggle.toggle(false)
                }
            } else {
                toggleConnection()
            }
        }
        // After init, the toggle is set to the client's current state, so reopening the tab while
        // connected shows it on.
        homeToggle.init()
        homeToggle.toggle(XRayProxyClient.isConnected())
        binding.tvProxyName.setOnClickListener { NavRouter.Proxy.list(this) }
        // The timer gets the view lifecycle owner here. onConnected starts it and onDisconnected
        // stops it.
        ProxyRunningTimer.binding(viewLifecycleOwner)
    }

    private fun togglePlayAd(onEnd: () -> Unit) {
        onEnd()
    }

    internal fun freeDialog() {
        if (msgDialog == null) {
            msgDialog = MessageDialogArgs(title = language("温馨提示"),
                content = language("请购买或续费后体验畅快感受，如果您刚购买完请耐心等耐，会员会在1分钟内到账", "PROXIES_BUY_MESSAGE"),
                done = language("购买"), cancel = language("取消"))
            // Done requires a logged-in user, checked by checkUserLogin, before payment opens.
            NavRouter.Dialog.message(this, msgDialog!!).onDone {
                msgDialog = null
                if (checkUserLogin(language("您需要先登录，才能成为会员"))) {
                    NavRouter.Pay.pay(this)
                }
            }.onCancel {
                msgDialog = null
            }
        }
    }

    private fun shareInviteUrl() {
        val loading = showLoading()
        // InviteUrlSharer receives the loading handle and this fragment. The observer lives only
        // as long as the view.
        inviteViewModel.inviteFetch().observe(viewLifecycleOwner, Observer(InviteUrlSharer(loading, this)))
    }

    override fun initData() {
        super.initData()
        // Each user info update re-picks the banner, normal for free users and VIP otherwise, and
        // refetches the proxy list.
        userViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            if (UserConfig.isFreeUser()) {
                binding.ivBannerBg.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.home_banner_normal)
            } else {
                binding.ivBannerBg.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.home_banner_vip)
            }
            proxyViewModel.featProxyList()
        }
        // firstLoad runs once per initData call, independently of the user info observer above.
        this.proxyViewModel.firstLoad()
        ProxyRunningTimer.onListener {
            binding.tvConnectTime.text = it.toTime()
        }
        proxyViewModel.currentProxyLiveData.observe(viewLifecycleOwner) {
            // A null proxy or a null or empty name shows the no-node placeholder text.
            binding.tvProxyName.text = it?.name.takeIf { !it.isNullOrEmpty() } ?: language("未选中节点")
        }
        proxyViewModel.proxyIndex.observe(viewLifecycleOwner) {
            // Passing false jumps to the page without a scroll animation.
            binding.vpProxyIcon.setCurrentItem(it, false)
        }
        // flag shared with the node list observer across its calls
        val nodeListFlag = AtomicReference<Boolean?>(false)
        // ProxyIconBannerFiller gets the shared flag and this fragment to fill the icon banner
        // from each node list emission.
        proxyViewModel.homeProxyNodeList.observe(viewLifecycleOwner, Observer(ProxyIconBannerFiller(nodeListFlag, this)))
        this.homeViewModel.checkAppUpdate().observe(viewLifecycleOwner) {
            // An emission whose first is false shows no dialog.
            if (!it.first) {
                return@observe
            }
            // force == true picks the forced-update dialog. A null second with first true falls
            // through to the optional one. Each Done handler receives the whole emitted pair.
            if (it.second?.force == true) {
                val dialogMsg = MessageDialogArgs(language("强更版本"), "",
                    done = language("更新"),
                    cancel = "cancel"
                )
                NavRouter.Dialog.message(this, dialogMsg).onDone(ForcedUpdateDownload(this, it))
            } else {
                val dialogMsg = MessageDialogArgs(language("发现新版本"), "",
                    done = language("更新"),
                    cancel = language("再想想")
                )
                NavRouter.Dialog.message(this, dialogMsg).onDone(UpdateDownload(this, it))
            }
        }
        this.appViewModel.getConfig()
    }

    override fun defaultVPNMode(): VPNMode {
        // Connections started from this tab use Global mode.
        return VPNMode.Global
    }


    override fun onConnected() {
        toggleUI(true)
        // Each connect starts the timer with the view lifecycle owner; each disconnect stops it.
        ProxyRunningTimer.start(viewLifecycleOwner)
    }

    override fun onConnecting() {

    }

    override fun onDisconnected() {
        toggleUI(false)
        ProxyRunningTimer.stop()
    }

    override fun openListenerStatistics(): Boolean {
        return true
    }

    override fun onStatistics(curDownByte: Long, curUpByte: Long) {
        log.d("onStatistics:" + curDownByte + " - " + curUpByte)
        // Negative counters leave both labels unchanged.
        if (curDownByte < 0L || curUpByte < 0L) return
        binding.tvDownloadSpeed.text = curDownByte.formatSpeed()
        binding.tvUpSpeed.text = curUpByte.formatSpeed()
    }

    private fun Long.formatSpeed(): String {
        // The threshold picks the unit. A value in the MB branch, such as 3,145,728, gives 3145728
        // / 1024 / 1024 = 3.0 before formatScale(2). A value in the KB branch, such as 51,200,
        // gives 51200 / 1024 = 50.0.
        return if (this > 100.KB) {
            "${(this / 1024f / 1024f).formatScale(2)}MB/s"
        } else {
            "${(this / 1024f).formatScale(2)}KB/s"
        }
    }

    /**
     * Clearing switching here re-enables toggle taps once the client reports a result.
     */
    private fun toggleUI(isOn: Boolean) {
        homeToggle.toggle(isOn)
        switching.set(false)
    }

    /**
     * Shows the four swipe-hint views only while the isFirstLaunch_home_menu preference is still
     * true, which is its default before setFirstLaunch writes it. Otherwise it hides them.
     */
    fun menuShow() {
        val ivMenuBg = binding.ivMenuBg
        val ivMenuMid = binding.ivMenuMid
        val tvMenuTop = binding.tvMenuTop
        val tvMenuBottom = binding.tvMenuBottom
        if (isFirstLaunch(requireContext())) {
            ivMenuBg.visibility = View.VISIBLE
            ivMenuMid.visibility = View.VISIBLE
            tvMenuTop.visibility = View.VISIBLE
            tvMenuBottom.visibility = View.VISIBLE
        } else {
            ivMenuBg.visibility = View.GONE
            ivMenuMid.visibility = View.GONE
            tvMenuTop.visibility = View.GONE
            tvMenuBottom.visibility = View.GONE
        }
    }


    override fun initialize() {
        super.initialize()
        // The saved device token is handled by DeviceTokenSaver for as long as the view lives.
        homeViewModel.checkDeviceToken().observe(viewLifecycleOwner, Observer(DeviceTokenSaver))
        menuShow()
        registerNetworkCallback()
        // On failure, shows the returned message, or an empty string when there is none. On
        // success, refetches the proxy list and watches for an app notice, which
        // NoticeDialogOpener shows.
        userViewModel.init().observe(viewLifecycleOwner) {
            if (!it.first) {
                toast(it.second?.msg.takeIf { !it.isNullOrEmpty() } ?: "")
            }
            if (it.first) {
                this@Tab1Fragment.proxyViewModel.featProxyList()
                homeViewModel.checkAppNotice().observe(viewLifecycleOwner, Observer(NoticeDialogOpener(this)))
            }
        }
    }

    /**
     * Registers a callback for the default network and stores it so onDestroy can remove it.
     */
    private fun registerNetworkCallback() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(object :
            ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                println("网络已断开")
            }

            override fun onAvailable(network: Network) {
                println("网络已连接")
                // When a network becomes available, the user and the proxy list are reloaded only
                // if ProxyConfig holds no proxies yet. The LiveData returned by init() is not
                // observed here.
                if (ProxyConfig.getProxyList().isEmpty()) {
                    userViewModel.init()
                    this@Tab1Fragment.proxyViewModel.featProxyList()
                }
            }
        }.also { networkCallback = it })
    }

    // The callback registered by initialize goes with the fragment
    override fun onDestroy() {
        super.onDestroy()
        networkCallback?.let {
            (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        // Clearing the field keeps a later onDestroy from unregistering the same callback a second
        // time.
        networkCallback = null
    }

    // ----------------------------------------------------
    // 代理图标页面切换
    // ----------------------------------------------------
    private fun initProxyIconPage(onSelected: (ProxyListData?) -> Unit) {
        with(binding.vpProxyIcon) {
            // Auto-looping is off, so the page changes only on a swipe or through the proxyIndex
            // observer.
            this.isAutoLoop(false)
            this.setBannerGalleryEffect(50, 7)
            this.setPageTransformer(ZoomOutPageTransformer())
            // Page changes go through ProxyIconPageListener, which also receives the banner and
            // this fragment.
            this.addOnPageChangeListener(ProxyIconPageListener(this, onSelected, this@Tab1Fragment))
        }
    }

}

/**
 * Reads the same preferences file and key that setFirstLaunch writes, and defaults to true when
 * the key was never stored.
 */
fun isFirstLaunch(context: Context): Boolean {
    val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean("isFirstLaunch_home_menu", true)
}

fun setFirstLaunch(context: Context, isFirst: Boolean) {
    val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putBoolean("isFirstLaunch_home_menu", isFirst)
    // apply() writes to disk asynchronously, but a later read in this process already sees the new
    // value.
    editor.apply()
}
