/*
 * Registration screen: the user enters a username, password, email and invite code, and the
 * register button checks them locally before calling userViewModel.userRegister. The returned
 * LiveData-style result is observed; it closes the loading dialog, then either navigates home or
 * shows an error toast. The eye icon switches the password field between masked and plain text,
 * and the showPwd flag must stay in step with the icon and transformation. The agreement text
 * holds two links that read config from appViewModel and open a policy address, and its selected
 * state acts as the consent checkbox.
 */
package org.vd.dragon.login

import android.graphics.Color
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import com.aldavio.base.util.SpannableHelper
import org.vd.base.lib.ThreePlatform
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.AppViewModel
import org.vd.dragon.R
import org.vd.dragon.databinding.FragmentRegisterBinding
import org.vd.dragon.dialog.showLoading
import org.vd.dragon.router.NavRouter
import org.vd.dragon.utils.filterNumberAndLetters

/**
 * One onClick handles both the eye icon and the register button, telling them apart by view
 * identity.
 */
class RegisterFragment : BaseFragment<FragmentRegisterBinding>(), View.OnClickListener {
    override val binding by viewBinding<FragmentRegisterBinding>()

    /**
     * Both view models are obtained with activityViewModels, so they are shared with other
     * fragments of the same activity.
     */
    private val userViewModel by activityViewModels<UserViewModel>()
    private val appViewModel by activityViewModels<AppViewModel>()

    //密码是否显示
    private var showPwd = false

    override fun initialize() {
    }

    override fun initView() {
        //标题栏
        IncludeTitleBar.init(binding.includeTitleBar).setMainColor(Color.WHITE)
            .setTitle(language("注册"))
            .setOnBack {
                findNavController().popBackStack()
            }

        //密码是否显示图标
        binding.ivEye.setOnClickListener(this)
        // Starts masked with the closed icon to match showPwd = false; if these disagreed, the
        // first tap would show the wrong state.
        binding.ivEye.setImageResource(R.drawable.icon_eye_close)
        binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()

        //底部注册按钮
        binding.btnRegister.setOnClickListener(this)

        binding.etAccount.hint = language("请输入用户名")
        binding.etPwd.hint = language("请输入密码")
        binding.etEmail.hint = language("请输入邮箱")
        binding.etInvite.hint = language("请输入邀请码（选填）")
        binding.btnRegister.text = language("立即注册")

        // Passes 32 to the helper, the same upper bound register() enforces on the username.
        binding.etAccount.filterNumberAndLetters(32)

        //底部用户协议和隐私政策
        binding.tvCheckAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCheckAgree.text = SpannableHelper.Builder()
            .text(language("阅读并同意"))
            .text(language("《用户协议》"))
            .click {
                // The config is fetched on each tap; a null config shows a toast and no browser is
                // opened.
                appViewModel.invokeConfig { config ->
                    if (config == null) {
                        toast(language("未获取到配置"))
                        return@invokeConfig
                    }
                    ThreePlatform.openBrowser(requireContext(), config.user_policy, language("打开失败"))
                }
            }
            .text(language("和"))
            .text(language("《隐私政策》"))
            .click {
                appViewModel.invokeConfig { config ->
                    if (config == null) {
                        toast(language("未获取到配置"))
                        return@invokeConfig
                    }
                    ThreePlatform.openBrowser(requireContext(), config.privacy_policy, language("打开失败"))
                }
            }
            .build()

        // Selected state serves as the consent flag. It starts false, so register() refuses until
        // the user taps the text once.
        binding.tvCheckAgree.isSelected = false
        binding.tvCheckAgree.setOnClickListener {
            //反转选择，true -> false || false -> true
            binding.tvCheckAgree.isSelected = !binding.tvCheckAgree.isSelected
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivEye -> {
                //反转，true -> false || false -> true
                showPwd = !showPwd
                if (showPwd) {
                    binding.ivEye.setImageResource(R.drawable.icon_eye_open)
                    binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.ivEye.setImageResource(R.drawable.icon_eye_close)
                    binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }

                // Skipped for empty text, since there is no end position to move the cursor to.
                if (!TextUtils.isEmpty(binding.etPwd.text)) {
                    //保证光标指向结尾，始终处于编辑输入的状态
                    binding.etPwd.setSelection(binding.etPwd.text.length)
                }
            }

            binding.btnRegister -> {
                register()
            }
        }
    }

    /**
     * 判断字段合法性，用户注册
     */
    private fun register() {
        //判断用户名是否为空 | 8-32
        val account = binding.etAccount.text.toString()
        // Checks stop at the first failure, so only one toast shows. For example, "abc" (3 chars)
        // fails the < 8 check, and a 33-char name fails the > 32 check.
        if (account.isEmpty()) {
            toast(language("请输入用户名"))
            return
        } else {
            if (account.length < 8) {
                toast(language("用户名长度不能小于8位"))
                return
            }

            if (account.length > 32) {
                toast(language("用户名长度不能大于32位"))
                return
            }
        }

        //判断密码是否为空 | 至少8位
        val pwd = binding.etPwd.text.toString()
        if (pwd.isEmpty()) {
            toast(language("请输入密码"))
            return
        } else {
            // Only a minimum length is enforced on the password; there is no upper bound here.
            if (pwd.length < 8) {
                toast(language("密码长度不能小于8位"))
                return
            }
        }

        //判断是否勾选协议
        if (!binding.tvCheckAgree.isSelected) {
            toast(language("请阅读并勾选协议"))
            return
        }

        // Email and invite code are not validated; empty strings are sent as-is.
        val invite = binding.etInvite.text.toString()
        val email = binding.etEmail.text.toString()

        // The dialog is dismissed only inside the observer below, so it stays up until a result
        // arrives.
        val loading = showLoading()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. it.first is
        // the success flag and it.second the optional error.
        userViewModel.userRegister(account, pwd, email, invite).observe(viewLifecycleOwner) {
            loading.dismiss()

            if (it.first) {
                //这里关掉自己，跳转到Home
                NavRouter.Home.popupToHome(this@RegisterFragment)
            } else {
                //提示错误内容
                val errmsg = it.second?.msg ?: language("注册失败")
                toast(errmsg)
            }
        }
    }
}
