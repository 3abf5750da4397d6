/*
 * A password-change screen with three masked input fields: the old password, the new password and
 * its confirmation. Each field has an eye icon that switches between showing and hiding its text.
 * initView sets up the title bar, the initial masking and the click handlers, and initData fills
 * in the hints and the button label. Tapping the button runs changePwd, which validates the input
 * locally and then submits it through the activity-scoped UserViewModel. It leaves the screen on
 * success and shows a toast on failure.
 */
package org.vd.dragon.login

import android.graphics.Color
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.toast
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.R
import org.vd.dragon.databinding.FragmentChangePwdBinding
import org.vd.dragon.dialog.showLoading

class ChangePwdFragment : BaseFragment<FragmentChangePwdBinding>() {
    /**
     * One visibility flag per field. Each starts false to match the masked, eye-closed state set
     * in initView, and its own eye tap flips it.
     */
    private var showPwd = false
    private var showNewPwd = false
    private var showConfirmPwd = false

    override val binding: FragmentChangePwdBinding by ViewBindingDelegate(
        this@ChangePwdFragment::requireContext,
        { this@ChangePwdFragment.viewLifecycleOwner.lifecycle },
        FragmentChangePwdBinding::inflate
    )

    override fun initialize() {
    }

    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar)
            .setMainColor(Color.WHITE)
            .setTitle(language("修改密码"))
            .setOnBack {
                // The back action leaves by popping this destination off the navigation stack.
                findNavController().popBackStack()
            }
        // Every field starts masked with the closed-eye icon, so the display agrees with the false
        // flags.
        binding.ivEye.setImageResource(R.drawable.icon_eye_close)
        binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.ivNewEye.setImageResource(R.drawable.icon_eye_close)
        binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.ivConfirmEye.setImageResource(R.drawable.icon_eye_close)
        binding.etConfirmPwd.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.ivEye.setOnClickListener {
            // The flag is flipped first and the new state is then drawn: true shows plain text
            // with the open eye, false masks the text again.
            showPwd = !showPwd
            if (showPwd) {
                binding.ivEye.setImageResource(R.drawable.icon_eye_open)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivEye.setImageResource(R.drawable.icon_eye_close)
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // This moves the cursor to the end of the text after the switch. It is skipped when
            // the field is empty.
            if (!TextUtils.isEmpty(binding.etPwd.text)) {
                binding.etPwd.setSelection(binding.etPwd.text.length)
            }
        }
        // The new-password toggle follows the same pattern with its own flag, so each field
        // toggles independently.
        binding.ivNewEye.setOnClickListener {
            showNewPwd = !showNewPwd
            if (showNewPwd) {
                binding.ivNewEye.setImageResource(R.drawable.icon_eye_open)
                binding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivNewEye.setImageResource(R.drawable.icon_eye_close)
                binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            if (!TextUtils.isEmpty(binding.etNewPwd.text)) {
                binding.etNewPwd.setSelection(binding.etNewPwd.text.length)
            }
        }
        binding.ivConfirmEye.setOnClickListener {
            showConfirmPwd = !showConfirmPwd
            if (showConfirmPwd) {
                binding.ivConfirmEye.setImageResource(R.drawable.icon_eye_open)
                binding.etConfirmPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivConfirmEye.setImageResource(R.drawable.icon_eye_close)
                binding.etConfirmPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            if (!TextUtils.isEmpty(binding.etConfirmPwd.text)) {
                binding.etConfirmPwd.setSelection(binding.etConfirmPwd.text.length)
            }
        }
        binding.btnResetPwd.setOnClickListener {
            changePwd()
        }
    }

    override fun initData() {
        binding.etPwd.hint = language("请输入旧密码")
        binding.etNewPwd.hint = language("请输入新密码")
        binding.etConfirmPwd.hint = language("请确认新密码")
        binding.btnResetPwd.text =  language("重置密码")
    }

    /**
     * Scoped to the activity, so this UserViewModel instance is shared with other fragments of the
     * host activity.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Checks run in order and stop at the first failure, which shows a toast. The fields are
     * checked as follows: old password present, new password present and long enough, confirmation
     * present and matching.
     */
    private fun changePwd() {
        val oldPwd = binding.etPwd.text.toString()
        if (oldPwd.isEmpty()) {
            this.toast(language("请输入旧密码"))
            return
        }
        val newPwd = binding.etNewPwd.text.toString()
        if (newPwd.isEmpty()) {
            this.toast(language("请输入新密码"))
            return
        }

        // Only the new password's length is checked. For example, "abc12345" (8 characters)
        // passes, while "abc1234" (7 characters) stops here.
        if (newPwd.length < 8) {
            this.toast(language("密码长度不能小于8位"))
            return
        }

        val confirmPwd = binding.etConfirmPwd.text.toString()
        if (confirmPwd.isEmpty()) {
            this.toast(language("请再次输入新密码"))
            return
        }
        // This is an exact string comparison, so "Abc12345" and "abc12345" count as different.
        if (newPwd != confirmPwd) {
            this.toast(language("两次密码输入不一致"))
            return
        }
        val dialog = showLoading()
        // Observing with viewLifecycleOwner ties delivery of the result to this fragment's view.
        // In the result, first is the success flag and second is an optional error object.
        userViewModel.updatePwd(oldPwd, newPwd).observe(viewLifecycleOwner) {
            // The loading dialog is dismissed before branching, so it closes on both success and
            // failure.
            dialog.dismiss()
            if (it.first) {
                findNavController().popBackStack()
            } else {
                // Falls back to the generic failure text when second or its msg is null.
                this.toast(it.second?.msg ?: language("修改密码失败"))
            }
        }
    }
}
