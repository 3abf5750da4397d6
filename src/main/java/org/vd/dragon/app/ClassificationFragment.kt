/*
 * Shows a two-pane category browser: the left list holds categories fetched from the view model,
 * and the right list holds the entries of the selected category. initialize loads the categories,
 * picks the starting one from the "idx" argument and calls itemData, which fetches and shows that
 * category's entries. Tapping a left item repeats that path. The view model is shared with the
 * activity, shownId ties each right-pane answer to the latest request, and clicks in either pane
 * are reported through logClick.
 */
package org.vd.dragon.app

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.viewBinding
import org.vd.base.lib.language
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.databinding.FragmentClassificationBinding
import org.vd.dragon.router.NavRouter

class ClassificationFragment : BaseFragment<FragmentClassificationBinding>() {
    private val classificationAdapter by lazy { ClassificationAdapter() }
    private val rightAdapter by lazy { ClassificationRightAdapter() }
    private val classifiViewModel by activityViewModels<ClassifiViewModel>()
    private val dataList = mutableListOf<ClassificationInfo>()
    /**
     * Holds the id passed in the arguments first, then is reused as that category's list position;
     * -1 means no id was given.
     */
    private var selectPosition = -1
    /**
     * Id of the category most recently requested for the right pane; itemData checks each answer
     * against it.
     */
    private var shownId = -1

    override val binding by viewBinding<FragmentClassificationBinding>()

    override fun initialize() {
        selectPosition = arguments?.getInt("idx") ?: -1
        binding?.run {
            progressBar.visibility = View.VISIBLE
            classifiViewModel.typeListFetch(2).observe(viewLifecycleOwner) {
                if (it.second.isNullOrEmpty().not()) {
                    classificationAdapter.submitList(it.second!!)
                    dataList.addAll(it.second!!)
                    var idx = -1
                    if (selectPosition != -1) {
                        // The argument carries a category id; map it to its position in the list
                        dataList.run {
                            idx = indexOfFirst {
                                it.id == selectPosition
                            }
                        }
                        // An id not found in the list falls back to the first category; for
                        // example, argument 7 with ids [3, 5] selects position 0.
                        selectPosition = if (idx == -1) 0 else idx
                    } else {
                        selectPosition = 0
                    }
                    it.second!![selectPosition].apply {
                        itemData(id)
                        classificationAdapter.setSelectedItem(selectPosition)
                    }
                } else {
                    // With no categories, itemData is never called and nothing else would hide the
                    // spinner, so it is hidden here.
                    progressBar.visibility = View.GONE
                }
            }
        }
    }

    private fun itemData(id: Int) {
        // Set before observing so that an answer for a previously requested id is dropped.
        shownId = id
        binding?.run {
            classifiViewModel.typeDataFetch(id).observe(viewLifecycleOwner) {
                // an earlier category's answer that comes in late is not shown
                if (id != shownId) return@observe
                if (it.second.isNullOrEmpty().not()) rightAdapter.submitList(it.second!!)
                // The spinner is hidden even when the list is empty; the right pane then keeps the
                // entries it showed before.
                progressBar.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        binding?.run {
            tvClassificationTitle.text = "应用分类".language()
            ivBack.setOnClickListener { findNavController().popBackStack() }
            ll.setOnClickListener { NavRouter.Search.preSearch(this@ClassificationFragment) }
            classificationList.layoutManager = LinearLayoutManager(requireContext())
            classificationList.adapter = classificationAdapter
            // Item animations are turned off, so list swaps and selection changes redraw without
            // animating.
            classificationList.itemAnimator = null
            classificationAdapter.setOnItemClick { data, position ->
                itemData((data as ClassificationInfo).id)
                classificationAdapter.setSelectedItem(position)
                logClick(data.id)
            }

            classificationListList.layoutManager = LinearLayoutManager(requireContext())
            classificationListList.adapter = rightAdapter
            classificationListList.itemAnimator = null
            // A tap on an entry opens its link through the router's web screen and logs the
            // entry's id.
            rightAdapter.setOnItemClick { data, position ->
                NavRouter.Search.agentWeb(this@ClassificationFragment, (data as ClassificationInfo).link)
                logClick(data.id)
            }
        }
    }


    override fun initData() {
    }

    private fun logClick(id: Int){
        // A message is printed only when the result's first value is true; other results are
        // ignored.
        classifiViewModel.logClickFetch(id).observe(viewLifecycleOwner) {
            if (it.first){
                println("提交成功")
            }
        }
    }

}
