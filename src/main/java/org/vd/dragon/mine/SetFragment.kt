/*
 * Builds the settings screen that lets the user change their password or log out. The title bar
 * and both labels get localized text through language(), and back pops the navigation stack.
 * Logging out shows a loading dialog until the shared user view model reports completion, then
 * toasts and returns to home.
 */
package org.vd.dragon.mine

import android.graphics.Color

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding

import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.databinding.FragmentSetBinding
import org.vd.dragon.dialog.showLoading
import org.vd.dragon.login.UserViewModel
import org.vd.dragon.router.NavRouter

class SetFragment: BaseFragment<FragmentSetBinding>() {

    override val binding: FragmentSetBinding by viewBinding<FragmentSetBinding>()

    override fun initialize() {
    }

    /**
     * Scoped to the host activity, so this instance is shared with other fragments in that
     * activity.
     */
    private val userViewModel: UserViewModel by activityViewModels<UserViewModel>()

    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar)
                .setMainColor(Color.WHITE)
                .setTitle("修改密码".language())
                .setOnBack {
                    findNavController().popBackStack()
                }
        binding.tvUpdatePwd.setOnClickListener {
            NavRouter.User.changePwd(this)
        }
        //退出登录
        binding.tvExitLogin.setOnClickListener {
            val dialog = showLoading()
            // Observing with viewLifecycleOwner ends the callback when this view is destroyed.
            userViewModel.exitLogin().observe(viewLifecycleOwner) {
                dialog.dismiss()
                toast("退出成功".language())
                NavRouter.Home.popupToHome(this)
            }
        }
        binding.tvExitLogin.text = "退出账户".language()
        binding.tvUpdatePwd.text = "修改密码".language()
        binding.tvCancelAccount.setOnClickListener {
        }

    }

    override fun initData() {
    }



}
