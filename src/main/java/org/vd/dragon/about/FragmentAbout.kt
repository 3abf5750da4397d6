/*
 * Builds the About screen with a white title bar whose back action pops the navigation stack, a
 * localized description, a fixed version label, and two buttons that open the privacy policy and
 * user agreement links in a browser. Both buttons take their link from the config that the
 * activity-scoped AppViewModel passes to invokeConfig.
 */
package org.vd.dragon.about

import android.graphics.Color

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding

import org.vd.base.lib.ThreePlatform
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.AppViewModel
import org.vd.dragon.databinding.FragmentAboutBinding

// 关于页面
class FragmentAbout : BaseFragment<FragmentAboutBinding>() {

    override val binding: FragmentAboutBinding by viewBinding()

    /**
     * Scoped to the host activity, so this screen shares one AppViewModel, and its config, with
     * other fragments of that activity.
     */
    private val appViewModel: AppViewModel by activityViewModels()

    override fun initialize() {}

    override fun initView() {
        // 标题栏
        IncludeTitleBar.init(binding.includeTitleBar)
            .setMainColor(Color.WHITE)
            .setTitle(language("关于我们"))
            .setOnBack {
                findNavController().popBackStack()
            }
        binding.tvAbout.text = language(
            "DRAGON 于 2021 年由一群儿时挚友在新加坡发起成立。他们曾长期居住在世界的不同角落，但却看到了相同的画面：日益加剧的网络审查、内容控制和侵入性的政府监视。换言之，他们看到了对普及型互联网安全工具的旺盛需求。互联网自由是我们的核心价值观，因此我们持续参与到多个数字权利项目。我们向需求者提供紧急 VPN 访问权限，帮助应对网络监控和审查！",
            "ABOUT_US_DESC"
        )
        binding.tvVersion.text = "1.1.2"
        binding.btnPrivacyPolicy.text = language("隐私政策")
        binding.btnUserAgreement.text = language("用户协议")
        binding.btnPrivacyPolicy.setOnClickListener {
            appViewModel.invokeConfig {
                // With a null config there is no link, so the user gets a toast and no browser
                // opens.
                if (it == null) {
                    toast(language("未获取到配置"))
                    return@invokeConfig
                }
                // The last argument is the text passed for a failed open.
                ThreePlatform.openBrowser(
                    requireContext(),
                    it.privacy_policy,
                    language("打开失败")
                )
            }
        }
        binding.btnUserAgreement.setOnClickListener {
            // Same flow as the privacy button, but reads user_policy.
            appViewModel.invokeConfig {
                if (it == null) {
                    toast(language("未获取到配置"))
                    return@invokeConfig
                }
                ThreePlatform.openBrowser(
                    requireContext(),
                    it.user_policy,
                    language("打开失败")
                )
            }
        }
    }

    override fun initData() {}
}
