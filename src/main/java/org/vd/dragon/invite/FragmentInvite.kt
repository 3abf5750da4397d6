/*
 * Shows an invite screen with a back-navigating title bar, localized labels, the invite count and
 * total reward hours from InviteViewModel, and a QR code for the invite link. initView wires the
 * click handlers, and initData fills the text and observes the fetch. The observer stores the link
 * that the copy handler reads at click time.
 */
package org.vd.dragon.invite

import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.dp
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import com.aldavio.base.util.CopyUtils
import kotlinx.coroutines.launch
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.R
import org.vd.dragon.databinding.FragmentInviteBinding
import org.vd.dragon.router.NavRouter
import org.vd.dragon.utils.ZXingUtil

class FragmentInvite : BaseFragment<FragmentInviteBinding>() {

    override val binding by viewBinding<FragmentInviteBinding>()

    private val mInviteViewModel by viewModels<InviteViewModel>()

    /**
     * Holds the URL of the first invite code from the latest successful fetch, or an empty string
     * when there is none.
     */
    var link = ""

    override fun initialize() {

    }

    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar)
            .setMainColor(Color.WHITE)
            .setTitle(language("邀请好友"))
            .setOnBack {
                findNavController().popBackStack()
            }
        binding.tvInviteRecord.setOnClickListener { NavRouter.Invite.inviteRecord(this) }
        // Text and icon share one lambda so that both copy the same link and show the same toast.
        val copyClick = {
            CopyUtils.copy(requireContext(), link)
            toast(language("复制成功"))
        }
        binding.tvCopy.setOnClickListener { copyClick() }
        binding.ivCopy.setOnClickListener { copyClick() }
        binding.tvCancel.setOnClickListener { findNavController().popBackStack() }
        // The save runs in the view lifecycle's scope, so the job is cancelled when the fragment's
        // view is destroyed.
        val click = {
            viewLifecycleOwner.lifecycleScope.launch(block = SaveQrCodeToAlbum(this@FragmentInvite))
        }
        binding.tvSaveAlbum.setOnClickListener { click() }
        binding.ivSaveAlbum.setOnClickListener { click() }
    }

    override fun initData() {
        binding.tvMainTitle.text = language("DRAGON免费vpn，速度快稳定")
        binding.tvSubTitle.text = language("不限设备，不限流量")
        binding.tvInviteRecord.text = language("邀请人数") + " >"
        binding.tvCopy.text = language("复制")
        binding.tvSaveAlbum.text = language("保存到相册")
        binding.tvCancel.text = language("取消")
        mInviteViewModel.inviteFetch().observe(viewLifecycleOwner) {
            // Results whose first flag is false are ignored, so the earlier text and QR image stay
            // in place.
            if (!it.first) return@observe
            // A missing result or field shows 0.
            binding.tvInviteNumber.text = (it.second?.invite_user ?: 0).toString()
            binding.tvInviteTime.text = language("奖励总时长") + ":" + (it.second?.grant_reward
                ?: 0) + " " + language("小时")
            link = it.second?.codes?.firstOrNull()?.url ?: ""
            // The QR code is 100 dp square with the launcher icon passed in. A null bitmap leaves
            // ivQrCode unchanged.
            viewLifecycleOwner.lifecycleScope.launch {
                ZXingUtil.createQRCode(
                    requireContext(),
                    link,
                    100.dp,
                    100.dp,
                    R.mipmap.ic_launcher,
                )?.let {
                    binding.ivQrCode.setImageBitmap(it)
                }
            }
        }
    }

}
