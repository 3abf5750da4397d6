/*
 * Lists the available languages and switches the app language when one is tapped. A tap stores the
 * choice in the language view model and shows a loading dialog. It then refreshes the user info,
 * reloads the proxy list, and moves the selection mark to the tapped row. The title bar is rebuilt
 * on each languageChange emission so its text is read through language() again.
 */
package org.vd.dragon.mine

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.base.singleSelect
import com.aldavio.base.ext.viewBinding
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.config.AppConfig
import org.vd.dragon.databinding.FragmentChangeModeBinding
import org.vd.dragon.dialog.showLoading
import org.vd.dragon.login.UserViewModel
import org.vd.dragon.proxy.ProxyViewModel

class ChangeLanguageFragment : BaseFragment<FragmentChangeModeBinding>() {

    private val languageViewModel: LanguageViewModel by activityViewModels()

    private val userViewModel: UserViewModel by activityViewModels()

    private val proxyViewModel: ProxyViewModel by activityViewModels()

    override fun initialize() {

    }

    private val changeLanguageAdapter: ChangeLanguageAdapter by lazy {
        ChangeLanguageAdapter()
    }

    override fun initView() {
        initTitle()
        binding.rvMode.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMode.adapter = changeLanguageAdapter
        binding.rvMode.itemAnimator = null

        changeLanguageAdapter.setOnItemClick { data, i ->
            if (AppConfig.currentLang() == data.lang) return@setOnItemClick
            languageViewModel.setCurrentLang(data)
            val loadingDialog = showLoading()
            // Refresh user info in the new language, then reload the proxy list
            userViewModel.refreshUserInfo().observe(viewLifecycleOwner) {
                // The dialog stays up until the proxy-list job completes, which starts only after
                // the user-info result arrives.
                proxyViewModel.featProxyList().invokeOnCompletion {
                    loadingDialog.dismiss()
                }
                // The selection moves to the tapped row only once the refreshed user info is
                // delivered.
                changeLanguageAdapter.singleSelect(i, { isSelect }, { isSelect = it })
            }
        }
    }

    override val binding: FragmentChangeModeBinding by viewBinding()

    private fun initTitle() {
        IncludeTitleBar.init(binding.includeTitleBar)
                .setMainColor(Color.WHITE)
                .setTitle(language("语言切换"))
                .setOnBack {
                    findNavController().popBackStack()
                }
    }

    override fun initData() {
        languageViewModel.languageChange.observe(viewLifecycleOwner) {
            initTitle()
        }

        languageViewModel.languageMode.observe(this) {
            changeLanguageAdapter.submitList(it)
        }

        // Called after both observers are attached, so the emitted language list reaches the
        // adapter.
        languageViewModel.getLanguageMode()
    }

}
