/*
 * Drives a password-reset screen where the user enters an email, requests a verification code and
 * sets a new password. Both requests go through the activity-scoped UserViewModel and are observed
 * on the view lifecycle, and a loading dialog covers each request until its result arrives. A
 * successful code request starts a 60-second countdown, and the shared isCountDown flag makes
 * further taps on the code button do nothing until it finishes. A successful reset pops back to
 * the previous screen. All visible text passes through language().
 */
package org.vd.dragon.login

import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.toast
import java.util.concurrent.atomic.AtomicBoolean
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.R
import org.vd.dragon.databinding.FragmentForgetBinding
import org.vd.dragon.dialog.showLoading

class ForgetFragment : BaseFragment<FragmentForgetBinding>() {

    override val binding: FragmentForgetBinding by ViewBindingDelegate(
        { requireContext() },
        { viewLifecycleOwner.lifecycle },
        FragmentForgetBinding::inflate
    )

    /**
     * Scoped to the host activity, so other fragments of that activity using activityViewModels
     * get this same instance.
     */
    private val userViewModel by activityViewModels<UserViewModel>()

    override fun initialize() {

    }

    /**
     * Starts false to match the closed-eye icon and the masking transformation that initView
     * applies.
     */
    private var showPwd = false

    override fun initData() {

    }

    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar)
            .setMainColor(Color.WHITE)
            .setTitle(language("忘记密码"))
            .setOnBack {
                findNavController().popBackStack()
            }
        binding.ivEye.setImageResource(R.drawable.icon_eye_close)
        binding.etEmail.hint = language("请输入邮箱")
        binding.etEmailCode.hint = language("请输入验证码")
        binding.etPwd.hint = language("请设置新密码")
        binding.btnResetPwd.text = language("立即找回")
        binding.tvGetVerifyCode.text = language("获取验证码")
        binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.ivEye.setOnClickListener {
            showPwd = !showPwd
            if (showPwd) {
                binding.ivEye.setImageResource(R.drawable.icon_eye_open)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivEye.setImageResource(R.drawable.icon_eye_close)
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so it is placed back at the
            // end of any typed text.
            if (!TextUtils.isEmpty(binding.etPwd.text)) {
                binding.etPwd.setSelection(binding.etPwd.text.length)
            }
        }
        binding.tvGetVerifyCode.setOnClickListener {
            getEmailCode()
        }
        binding.btnResetPwd.setOnClickListener {
            changePwd()
        }
    }

    /**
     * Set by every tick and cleared in onFinish, so it stays true for the whole countdown that
     * getEmailCode checks.
     */
    val isCountDown = AtomicBoolean(false)
    private val countDown by lazy {
        object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isCountDown.set(true)
                // Integer division shows whole seconds, for example 42,700 ms left gives 42
                // followed by the localized suffix.
                binding.tvGetVerifyCode.text =
                    (millisUntilFinished / 1000).toString() + language("s")
            }

            override fun onFinish() {
                isCountDown.set(false)
                binding.tvGetVerifyCode.text = language("获取验证码")
            }

        }
    }

    /**
     * Ignored while the countdown runs, and an empty email is rejected before any request is sent.
     */
    private fun getEmailCode() {
        if (isCountDown.get()) {
            return
        }
        val email = binding.etEmail.text.toString()
        if (email.isEmpty()) {
            toast(language("请输入邮箱"))
            return
        }
        val loading = showLoading()
        userViewModel.getEmailCode(email).observe(viewLifecycleOwner) {
            loading.dismiss()
            // The loading dialog is dismissed first, and then only a true first value starts the
            // timer. Otherwise the server's msg is shown, or a fallback text when second or its
            // msg is null.
            if (it.first) {
                countDown.start()
            } else {
                val msg = it.second?.msg ?: language("获取验证码失败")
                toast(msg)
            }
        }
    }

    /**
     * Fields are checked in order: email, code, then password, which must be non-empty and at
     * least 8 characters. A 7-character password is rejected, and the first failure shows a toast
     * and returns without sending a request.
     */
    private fun changePwd() {
        val email = binding.etEmail.text.toString()
        if (email.isEmpty()) {
            toast(language("请输入邮箱"))
            return
        }
        val code = binding.etEmailCode.text.toString()
        if (code.isEmpty()) {
            toast(language("请输入验证码"))
            return
        }
        val pwd = binding.etPwd.text.toString()
        if (pwd.isEmpty()) {
            toast(language("请输入新密码"))
            return
        }
        if (pwd.length < 8) {
            toast(language("密码长度不能小于8位"))
            return
        }
        val loading = showLoading()
        userViewModel.userForgetPwd(email, pwd, code).observe(viewLifecycleOwner) {
            loading.dismiss()
            if (it.first) {//找回成功后返回上一页
                findNavController().popBackStack()
            } else {
                val msg = it.second?.msg ?: language("找回密码失败")
                toast(msg)
            }
        }
    }

    /**
     * Cancelling stops further ticks from writing to the code button text once the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDown.cancel()
    }

}
