/*
 * Shows the invite records as a vertical list that loads more pages as the user scrolls. One
 * paging object from the view model is fed by two triggers: `initData` starts it with `refresh`,
 * and the list's `scrollEnd` callback asks for more with `loadMore`. Each emitted page state is
 * passed to the adapter. The title bar's back action pops the navigation stack.
 */
package org.vd.dragon.invite

import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.scrollEnd
import org.vd.base.lib.language
import org.vd.base.view.IncludeTitleBar
import org.vd.dragon.databinding.FragmentInviteRecordBinding

class InviteRecordFragment : BaseFragment<FragmentInviteRecordBinding>() {
    override val binding by ViewBindingDelegate({ requireContext() }, { viewLifecycleOwner.lifecycle }) {
        FragmentInviteRecordBinding.inflate(it)
    }
    private val inviteRecordAdapter by lazy { InviteRecordAdapter() }
    private val mInviteViewModel by viewModels<InviteViewModel>()
    /**
     * Read lazily from the view model, so the scroll callback and the observer share one paging
     * object.
     */
    private val recordLoadMore by lazy { mInviteViewModel.inviteRecord }

    override fun initialize() {}

    override fun initView() {
        IncludeTitleBar.init(binding.includeTitleBar).setMainColor(Color.WHITE)
            .setTitle(language("邀请记录")).setOnBack { findNavController().popBackStack() }
        binding.rvRecord.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecord.adapter = inviteRecordAdapter
        binding.rvRecord.scrollEnd {
            recordLoadMore.loadMore()
        }
    }

    override fun initData() {
        recordLoadMore.observe(viewLifecycleOwner) {
            // The second argument is true only while `nextKey` is non-null, meaning a further page
            // can still be loaded.
            inviteRecordAdapter.submitList(it.list.toMutableList(), it.nextKey != null, null)
        }
        // This is called after the observer is registered, so the first page reaches the adapter.
        recordLoadMore.refresh()
    }
}
