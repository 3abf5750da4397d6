/*
 * A fragment that inflates its splash layout and, in initView, at once hands off to the home
 * destination through NavRouter.Home.home; initialize and initData do nothing.
 */
package org.vd.dragon

import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.viewBinding

import org.vd.dragon.databinding.FragmentSplashBinding
import org.vd.dragon.router.NavRouter

// 启动页
class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    override val binding: FragmentSplashBinding by viewBinding()

    override fun initialize() {}

    override fun initView() {
        NavRouter.Home.home(this)
    }

    override fun initData() {}
}
