/*
 * Shows a ranked list of apps and lets the user open each app's link. initView wires the back
 * button, the search bar, item clicks and the RecyclerView. initialize shows the progress bar and
 * observes typeDataFetch(3) from an activity-scoped ViewModel, appending the results to dataList
 * and submitting them to the adapter. A click looks up dataList by adapter position, opens the
 * item's link and reports the click through logClickFetch.
 */
package org.vd.dragon.app

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.base.MultiItem
import com.aldavio.base.ext.ViewBindingDelegate
import org.vd.base.lib.language
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.databinding.FragmentAppRankBinding
import org.vd.dragon.router.NavRouter

/**
 * 应用排行页面
 */
class AppRankFragment : BaseFragment<FragmentAppRankBinding>() {
    /**
     * The static inflate(LayoutInflater) method is found by reflection once, then invoked with a
     * null receiver whenever the delegate needs a binding.
     */
    override val binding: FragmentAppRankBinding by run<ViewBindingDelegate<FragmentAppRankBinding>> {
        val inflateMethod = FragmentAppRankBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
        )
        ViewBindingDelegate(
            contextProducer = { requireContext() },
            lifecycleProducer = { viewLifecycleOwner.lifecycle },
            bindingInflater = { inflater: LayoutInflater ->
                inflateMethod.invoke(
                    null,
                    inflater
                ) as FragmentAppRankBinding
            })
    }

    private val rankAdapter by lazy { AppRankAdapter() }

    //ViewModel
    private val classifiViewModel: ClassifiViewModel by activityViewModels()
    /**
     * Shared by the observer and the click handler; the handler casts by position, so this list
     * must match what was submitted to the adapter.
     */
    private var dataList: MutableList<MultiItem> = mutableListOf()

    override fun initView() {
        binding.tvRankTitle.text = language("热门应用排行")

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.ll.setOnClickListener {
            NavRouter.Search.preSearch(this) //搜索页面
        }

        //设置列表项点击事件
        rankAdapter.setOnItemClick { item, position ->
            val info = dataList[position] as ClassificationInfo
            val url = info.link
            // A null or empty link skips both navigation and click logging.
            if (!url.isNullOrEmpty()) {
                NavRouter.Search.agentWeb(this, url) //打开
                logClick(info.id) //提交记录
            }
        }

        binding.appRankList.layoutManager = LinearLayoutManager(requireContext())
        binding.appRankList.adapter = rankAdapter
        binding.appRankList.itemAnimator = null
    }

    override fun initialize() {
        binding.progressBar.visibility = View.VISIBLE

        //加载数据
        classifiViewModel.typeDataFetch(3).observe(viewLifecycleOwner, Observer {
            if (!it.second.isNullOrEmpty()) {
                // Results are appended rather than replaced, so every emission adds to the items
                // already listed.
                dataList.addAll(it.second!!)
                rankAdapter.submitList(dataList)
            }
            // Runs on every emission, even an empty one, so the spinner never stays visible after
            // data arrives.
            binding.progressBar.visibility = View.GONE
        })
    }

    //提交点击记录
    private fun logClick(id: Int) {
        // A new observer is registered on each click; only a successful result prints.
        classifiViewModel.logClickFetch(id).observe(viewLifecycleOwner, Observer {
            if (it.first) {
                println("提交成功")
            }
        })
    }

    override fun initData() {
    }

}
