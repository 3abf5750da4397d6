/*
 * Shows the signed-in user's profile card and a list of menu entries, and routes taps on them to
 * other screens or actions. The view binding is created by reflectively calling the generated
 * inflate(LayoutInflater) method. The view models are shared with the host activity. initView
 * wires the list and the click handlers. initData observes user info and the menu list, then asks
 * the view models to load. The menu list is kept in dataList, so a later user-info change can push
 * the same rows to the adapter again.
 */
package org.vd.dragon.mine

import android.graphics.Color
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.base.MultiItem
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.toast
import java.text.SimpleDateFormat
import org.vd.base.lib.ThreePlatform
import org.vd.base.lib.language
import org.vd.dragon.AppViewModel
import org.vd.dragon.R
import org.vd.dragon.checkUserLogin
import org.vd.dragon.config.UserConfig
import org.vd.dragon.databinding.FragmentMineBinding
import org.vd.dragon.login.UserViewModel
import org.vd.dragon.router.NavRouter
import org.vd.dragon.service.LiveChat

class FragmentMine : BaseFragment<FragmentMineBinding>() {

    override val binding: FragmentMineBinding by ViewBindingDelegate(
        FragmentMineContextProducer(this), FragmentMineLifecycleProducer(this),
        (FragmentMineBindingInflater(
            FragmentMineBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        ))
    )

    private val mineViewModel: MineViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val appViewModel: AppViewModel by activityViewModels()
    /**
     * Lazy because requireContext() only works once the fragment is attached, which is not yet
     * true at construction.
     */
    private val menuAdapter: MineMenuAdapter<Any> by lazy { MineMenuAdapter<Any>(requireContext()) }
    /**
     * Starts empty, so a user-info update that arrives before the menu list hands the adapter an
     * empty list.
     */
    private var dataList: List<MultiItem> = emptyList()

    override fun initView() {
        binding.tvUserTitle.text = "用户".language()
        binding.rvMenus.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMenus.adapter = menuAdapter
        // With no item animator, the row refreshes from updateData appear without change
        // animations.
        binding.rvMenus.itemAnimator = null

        binding.cardUserInfo.setOnClickListener {
            // When checkUserLogin returns false, the profile screen is not opened.
            if (!checkUserLogin("您当前是游客状态，是否需要登录?".language())) {
                return@setOnClickListener
            }
            NavRouter.About.set(this)
        }

        // Items that are not MineMenu, or have an unlisted type, give null or match no branch, so
        // the tap does nothing.
        menuAdapter.setOnItemClick { item, _ ->
            when ((item as? MineMenu)?.type) {
                MineMenu.TYPE_INVITE -> NavRouter.Invite.invite(this) //邀请
                MineMenu.TYPE_PAY -> { //会员
                    if (!checkUserLogin("您需要先登录，才能成为会员".language())) {
                        return@setOnItemClick
                    }
                    NavRouter.Pay.pay(this)
                }
                MineMenu.TYPE_MODE_CHANGE -> NavRouter.Mode.changeMode(this)
                MineMenu.TYPE_LANGUAGE_CHANGE -> NavRouter.Mode.changeLanguage(this) //多语言
                MineMenu.TYPE_ABOUT -> NavRouter.About.about(this) //关于
                MineMenu.TYPE_SERVICE_ONLINE -> LiveChat.start(requireContext()) //客服
                // The config comes back through a callback; a null config shows a toast instead of
                // opening the link.
                MineMenu.TYPE_TG -> appViewModel.invokeConfig { cfg ->
                    if (cfg == null) {
                        toast("未获取到配置".language())
                        return@invokeConfig
                    }
                    ThreePlatform.openBrowser(requireContext(), cfg.tg_url, "打开失败".language())
                }
            }
        }
    }

    override fun initData() {
        println("initData")
        userViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            binding.ivUserAvatar.load(R.drawable.mine_user)
            binding.tvUserId.text = "ID:${it.user_id}"
            binding.tvUserLevel.text = it.plan_name
            if (UserConfig.isFreeUser()) { //免费用户
                binding.tvUserLevel.setTextColor(Color.argb(255, 88, 224, 183))
            } else {
                binding.tvUserLevel.setTextColor(Color.argb(255, 249, 217, 94))
            }
            // expired_at is in seconds and the formatter expects milliseconds, so 86400 becomes
            // 86,400,000.
            val format = SimpleDateFormat("yyyy-MM-dd").format(it.expired_at * 1000L)
            binding.tvUserExpire.text = "到期时间".language() + ": " + format

            // Re-applies the stored menu so rows can reflect the new user state.
            menuAdapter.updateData(dataList)
        }

        mineViewModel.mainMenu.observe(viewLifecycleOwner) {
            dataList = it
            menuAdapter.submitList(it)
        }
        // Observers are registered first, then the loads are started.
        mineViewModel.init()

        appViewModel.getConfig()
    }

    override fun initialize() {

    }
}
