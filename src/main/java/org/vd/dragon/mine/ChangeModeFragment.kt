/*
 * Shows the available proxy modes and lets the user pick one. The list comes from the
 * activity-scoped ProxyViewModel, which is shared with the activity and outlives this screen. Each
 * mode is given an icon and a translated name before it goes to the adapter. A tap marks that row
 * selected and sends its mode back to the view model.
 */
package org.vd.dragon.mine

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.base.singleSelect
import com.aldavio.base.ext.ViewBindingDelegate
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.R
import org.vd.dragon.databinding.FragmentChangeModeBinding
import org.vd.dragon.proxy.ProxyViewModel
import sim.v.core.client.VPNMode
import sim.v.core.data.ProxyMode

class ChangeModeFragment: BaseFragment<FragmentChangeModeBinding>() {
    override val binding: FragmentChangeModeBinding by ViewBindingDelegate(
        { requireContext() },
        { viewLifecycleOwner.lifecycle },
        { FragmentChangeModeBinding.inflate(it) }
    )

    private val proxyViewModel by activityViewModels<ProxyViewModel>()

    private val changeModeAdapter by lazy { ChangeModeAdapter() }

    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar)
            .setMainColor(Color.WHITE)
            .setTitle(language("模式切换"))
            .setOnBack {
                findNavController().popBackStack()
            }

        binding.rvMode.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMode.adapter = changeModeAdapter
        changeModeAdapter.setOnItemClick { data: ProxyMode, position: Int ->
            changeModeAdapter.singleSelect(position, { selected }, { selected = it })
            proxyViewModel.setSelectMode(data.mode)
        }
    }

    override fun initData() {
        proxyViewModel.featProxyMode { mode ->
            val icon = when(mode.mode) {
                VPNMode.Rule -> R.drawable.icon_mode_zn
                VPNMode.Global -> R.drawable.icon_mode_qj
                else -> 0
            }
            // A copy is returned, so the emitted mode object is left unchanged.
            return@featProxyMode mode.copy(icon, language(mode.name))
        }.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's whole list.
            changeModeAdapter.submitList(it)
        }
    }

    override fun initialize() {}
}
