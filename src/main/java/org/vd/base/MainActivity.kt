/*
 * Main screen activity that hosts the navigation graph, switches the window to edge-to-edge with
 * light status bar icons, and handles login expiry. On expiry, loginExpireToRefresh pops
 * navigation back to home, shows a loading dialog and dismisses it once the exit-login LiveData
 * emits.
 */
package org.vd.base

import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.aldavio.base.base.BaseActivity
import com.aldavio.base.ext.viewBinding
import com.aldavio.net.bean.ResponseFailed

import org.vd.base.view.ImmersiveNavigationBarHolder
import org.vd.base.view.ImmersiveStatusBarHolder
import org.vd.dragon.MainActivityLifecycle
import org.vd.dragon.R
import org.vd.dragon.databinding.ActivityMainBinding
import org.vd.dragon.dialog.showLoading
import org.vd.dragon.login.UserViewModel
import org.vd.dragon.router.NavRouter

/**
 * 主界面
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    override val binding by viewBinding<ActivityMainBinding>()
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * 状态栏状态控制
     */
    private val controllerCompat by lazy {
        WindowCompat.getInsetsController(window, window.decorView)
    }

    override fun onResume() {
        // Set again on every resume, not only in initView, so the status bar icons stay light each
        // time the activity comes back.
        controllerCompat.isAppearanceLightStatusBars = false
        super.onResume()
    }

    override fun initData() {
    }

    override fun initView() {
        /**
         * 状态栏状态控制
         */
        ImmersiveStatusBarHolder.ImmersiveStatusBar = true
        ImmersiveNavigationBarHolder.ImmersiveNavigationBar = true
        // Content now draws behind the status and navigation bars, so layouts must handle the
        // system bar insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        controllerCompat.isAppearanceLightStatusBars = false

        lifecycle.addObserver(MainActivityLifecycle(this))
    }

    /**
     * 获得最顶层的NavController
     */
    private fun navController(): NavController {
        return findNavController(R.id.nav_host_fragment)
    }

    /**
     * 登录过期重新登录
     */
    fun loginExpireToRefresh(): LiveData<Pair<Boolean, ResponseFailed?>> {
        //返回主页
        NavRouter.Home.popupToHome(navController())
        val loading = showLoading()
        val relogin = userViewModel.exitLogin()
        // The observer runs on every emission while this activity is at least started. The same
        // LiveData is returned so callers can read the result too.
        relogin.observe(this) {
            loading.dismiss()
        }
        return relogin
    }
}
