/*
 * Shows the app center list, loading its items through the activity-scoped ClassifiViewModel and
 * rendering them with AppAdapter. Each item click comes back through onItemClick, which picks a
 * NavRouter destination by click type and may log the click. The dataList field is state shared by
 * three paths: it decides whether data reaches the adapter, whether the loading spinner follows
 * isLoading, and whether a returning network triggers a reload. initView registers the network
 * callback, initialize starts the load and observers, and onDestroyView unregisters the callback.
 */
package org.vd.dragon.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.base.MultiItem
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.dp
import com.aldavio.base.ext.updateMargin
import org.vd.base.lib.language
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.databinding.FragmentAppBinding
import org.vd.dragon.router.NavRouter

class AppFragment : BaseFragment<FragmentAppBinding>(), ItemClickListener {
    override val binding: FragmentAppBinding by ViewBindingDelegate(
        contextProducer = { requireContext() },
        lifecycleProducer = { viewLifecycleOwner.lifecycle },
        bindingInflater = { FragmentAppBinding.inflate(it) }
    )
    /**
     * Built lazily on first use with this fragment as its click listener.
     */
    private val appAdapter by lazy {
        AppAdapter(this)
    }
    private val classifiViewModel: ClassifiViewModel by activityViewModels()
    /**
     * Stays empty until the first non-empty list arrives. Only that first list goes to the
     * adapter; later lists replace this field but are not shown.
     */
    private var dataList: List<MultiItem> = mutableListOf()
    /**
     * Kept so onDestroyView can unregister the same callback object.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun initView() {
        binding.tvTitle.text = language("应用中心")
        binding.appList.layoutManager = LinearLayoutManager(requireContext())
        binding.appList.adapter = appAdapter
        binding.appList.itemAnimator = null
        binding.appList.updateMargin(19.dp)
        binding.ll.setOnClickListener {
            NavRouter.Search.preSearch(this)
        }
        registerNetworkCallback()
    }

    override fun initData() {
    }

    /**
     * Each click type matches exactly one of the separate checks below. BANNER and HOT open the
     * link only when info and its link are non-empty, then log info.id. CLASSIFY passes the row
     * position as "idx" and logs the position as the id.
     */
    override fun onItemClick(position: Int, type: AppItemClickType, info: ClassificationInfo?) {
        if (type == AppItemClickType.BANNER) {
            println("广告点击 =$position")
            val actionUrl = info?.link
            if (info != null && !actionUrl.isNullOrEmpty()) {
                NavRouter.Search.agentWeb(this, actionUrl)
                logClick(info.id)
            }
        }

        if (type == AppItemClickType.CLASSIFYMORE) {
            println("应用分类更多")
            NavRouter.App.classifycation(this)
        }

        if (type == AppItemClickType.HOTMORE) {
            println("热门分类更多")
            NavRouter.App.rank(this)
        }

        if (type == AppItemClickType.CLASSIFY) {
            val bundle = Bundle().apply { putInt("idx", position) }
            NavRouter.App.classifycationIdx(this, bundle)
            println("应用分类列表 =$position")
            logClick(position)
        }

        if (type == AppItemClickType.HOT) {
            println("热门分类列表 =$position")
            val actionUrl = info?.link
            if (info != null && !actionUrl.isNullOrEmpty()) {
                NavRouter.Search.agentWeb(this, actionUrl)
                logClick(info.id)
            }
        }

        println(position)
    }

    override fun initialize() {
        classifiViewModel.loadAppData()
        // The spinner follows isLoading only while nothing has been loaded.
        classifiViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (dataList.size == 0) {
                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
        // Shown at once; any later data emission hides it, whatever dataList holds.
        binding.progressBar.visibility = View.VISIBLE
        classifiViewModel.data.observe(viewLifecycleOwner, { list ->
            binding.progressBar.visibility = View.GONE
            // Example: a first emission of 5 items is submitted, and a second of 6 items is only
            // stored in dataList.
            if (dataList.size == 0) {
                appAdapter.submitList(list)
            }
            dataList = list
        })
    }

    // Reloads the app data once the network comes back if nothing has been loaded yet
    private fun registerNetworkCallback() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(object :
            ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                println("网络已连接")
                // A reload is requested only when nothing has been loaded yet, so a connection
                // returning after a successful load does nothing.
                if (dataList.size == 0) {
                    classifiViewModel.loadAppData()
                }
            }

            override fun onLost(network: Network) {
                println("网络已断开")
            }
        }.also { networkCallback = it })
    }

    // The callback registered with the view goes with it
    override fun onDestroyView() {
        super.onDestroyView()
        networkCallback?.let {
            (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
    }

    /**
     * Each call observes a new LiveData tied to the view lifecycle. Only a true first value in the
     * pair is reported.
     */
    private fun logClick(id: Int) {
        classifiViewModel.logClickFetch(id).observe(
            viewLifecycleOwner
        ) { pair ->
            if (pair.first) {
                println("提交成功")
            }
        }
    }
}
