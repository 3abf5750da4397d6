/*
 * Runs the login screen. It collects an account and a password, lets the user show or hide the
 * password, and requires an agreement text to be selected before it submits through
 * UserViewModel.userLogin. initView sets the starting state: hidden password, closed-eye icon and
 * an unselected agreement. initData wires the login button and the eye toggle. The agreement's
 * selected state is shared with login(), which checks it. On a successful result the fragment pops
 * itself off the navigation stack; otherwise it shows the returned message.
 */
package org.vd.dragon.login

import android.graphics.Color
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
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
import org.vd.dragon.databinding.FragmentLoginBinding
import org.vd.dragon.dialog.showLoading
import org.vd.dragon.router.NavRouter

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    private val appViewModel: AppViewModel by activityViewModels()

    override val binding: FragmentLoginBinding by viewBinding()

    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Whether the password shows as plain text. It starts false to match the closed-eye icon and
     * PasswordTransformationMethod set in initView, and only the ivEye click flips it.
     */
    private var showPwd = false

    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar)
            .setMainColor(Color.WHITE)
            .setOnBack { findNavController().popBackStack() }

        binding.ivEye.setImageResource(R.drawable.icon_eye_close)
        binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.tvForgetPwd.setOnClickListener {
            NavRouter.User.forgetPwd(this)
        }
        binding.tvRegister.setOnClickListener {
            NavRouter.User.register(this)
        }

        binding.etAccount.hint = language("请输入用户名")
        binding.etPwd.hint = language("请输入密码")
        binding.btnLogin.text = language("登录")
        binding.tvRegister.text = language("立即注册")
        binding.tvForgetPwd.text = language("忘记密码？")
        // LinkMovementMethod lets the clickable spans built below receive taps, and the
        // transparent highlight color hides the tap highlight.
        binding.tvCheckAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCheckAgree.highlightColor = Color.TRANSPARENT
        binding.tvCheckAgree.text = SpannableHelper.Builder()
            .text(language("阅读并同意"))
            .text(language("《用户协议》"))
            .click {
                // invokeConfig hands over the app config or null. On null the user gets a toast
                // and the browser is not opened, so a missing config never reaches openBrowser.
                appViewModel.invokeConfig {
                    if (it == null) {
                        toast(language("未获取到配置"))
                        return@invokeConfig
                    }
                    ThreePlatform.openBrowser(requireContext(), it.user_policy, language("打开失败"))
                }
            }
            .text(language("和"))
            .text(language("《隐私政策》"))
            .click {
                appViewModel.invokeConfig {
                    if (it == null) {
                        toast(language("未获取到配置"))
                        return@invokeConfig
                    }
                    ThreePlatform.openBrowser(requireContext(), it.privacy_policy, language("打开失败"))
                }
            }
            .build()
        // The view's selected flag is the agreement checkbox state. login() refuses to submit
        // while it is false, and the click listener below is the only thing that flips it.
        binding.tvCheckAgree.isSelected = false

        binding.tvCheckAgree.setOnClickListener {
            binding.tvCheckAgree
                .let {
                    binding.tvCheckAgree.isSelected = !binding.tvCheckAgree.isSelected
                }
        }
    }

    override fun initialize() {

    }

    override fun initData() {

        binding.btnLogin.setOnClickListener {
            login()
        }
        binding.ivEye.setOnClickListener {
            showPwd = !showPwd
            if (showPwd) {
                binding.ivEye.setImageResource(R.drawable.icon_eye_open)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivEye.setImageResource(R.drawable.icon_eye_close)
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text. This step is skipped when the field is empty.
            if (!TextUtils.isEmpty(binding.etPwd.text)) {
                binding.etPwd.setSelection(binding.etPwd.text.length)
            }
        }
    }

    /**
     * Validation runs in this order: account, then password, then agreement. The first failure
     * shows a toast and returns before the loading dialog appears.
     */
    private fun login() {
        val account = binding.etAccount.text.toString()
        if (account.isEmpty()) {
            toast(language("请输入用户名"))
            return
        }
        val password = binding.etPwd.text.toString()
        if (password.isEmpty()) {
            toast(language("请输入密码"))
            return
        }
        if (!binding.tvCheckAgree.isSelected) {
            toast(language("请阅读并勾选协议"))
            return
        }
        val loading = showLoading()
        userViewModel.userLogin(account, password)
            .observe(
                viewLifecycleOwner
            ) {
                // The dialog is dismissed on each emitted result, and a user info refresh is
                // started for both success and failure.
                loading.dismiss()
                // Observed only to trigger the user info refresh; the result is not used here.
                userViewModel.refreshUserInfo().observe(viewLifecycleOwner) {

                }
                // The result is a pair whose first value is the success flag. Success pops back
                // and leaves msg null, so no toast appears. Failure shows second's msg, or the
                // generic failure text when second or its msg is null.
                val msg = if (it.first) {
                    findNavController().popBackStack()
                    null
                } else {
                    it.second?.msg ?: language("登录失败")
                }
                msg?.let { m ->
                    toast(m)
                }
            }
    }
}
