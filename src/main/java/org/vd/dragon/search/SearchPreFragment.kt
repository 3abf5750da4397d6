/*
 * Shows a search entry screen where the text field drives live keyword suggestions and a banner of
 * classification entries. Each text change cancels the pending suggestion request in keywordsCall
 * and starts a new one through XmlReq. Returned suggestions go into the list adapter. Three
 * actions build a Google query URL and navigate via NavRouter: the keyboard search action, the
 * search icon, and tapping a suggestion. onPause cancels the pending request and sets isPaused,
 * which keeps late results from making the list visible, and onResume fetches again for the
 * current text.
 */
package org.vd.dragon.search

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.viewBinding
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.vd.dragon.app.ClassifiViewModel
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.databinding.FragmentPreSearchBinding
import org.vd.dragon.router.NavRouter
import org.vd.dragon.search.net.KeywordsBean
import org.vd.dragon.search.net.XmlReq
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

class SearchPreFragment : BaseFragment<FragmentPreSearchBinding>() {

    override val binding: FragmentPreSearchBinding by viewBinding(FragmentPreSearchBinding::inflate)
    private val keywordsAdapter = KeywordsAdapter()
    private val classifiViewModel: ClassifiViewModel by activityViewModels()
    /**
     * Set in onPause and cleared in onResume. The suggestion callback reads it so the list is only
     * made visible while the fragment is resumed.
     */
    private var isPaused = false
    private var keywordsCall: Call<KeywordsBean>? = null // the pending suggestion request
    private var dataList: List<ClassificationInfo> = emptyList()

    override fun initView() {
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = keywordsAdapter
        // The position indexes the adapter's current data. If that data is null, the tap does
        // nothing.
        keywordsAdapter.onItemClickListener = KeywordsAdapter.OnItemClickListener { position, _ ->
            keywordsAdapter.data?.let { search(it[position]) }
        }

        binding.et.requestFocus()

        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit triggers a fetch, including clearing the field, and each fetch first
            // cancels the previous request.
            override fun afterTextChanged(s: Editable) {
                fetchKeywords(s.toString())
            }
        })

        // Returns false so the action is not consumed. Only IME_ACTION_SEARCH with non-empty text
        // searches, so typing "cat" and pressing the search key calls search("cat").
        binding.et.setOnEditorActionListener { v, actionId, event ->
            val text = binding.et.text.toString()
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(text)) {
                    search(text)
                }
            }
            false
        }

        // Hides the keyboard on ACTION_DOWN. Returning false lets the touch continue to normal
        // handling.
        binding.searchView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) view.hideKeyboard()
            false
        }

        binding.ivSearch.setOnClickListener {
            if (binding.et.text.toString().isNotEmpty()) {
                search(binding.et.text.toString())
            }
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The banner
        // is only configured when the pair's second value is a non-empty list and is otherwise
        // left untouched.
        classifiViewModel.typeDataFetch(1).observe(this.viewLifecycleOwner) { pair ->
            val list = pair.second
            if (list != null && list.isNotEmpty()) {
                val banner = binding.searchBanner
                banner.adapter = object : BannerImageAdapter<ClassificationInfo>(list) {
                    override fun onBindView(holder: BannerImageHolder, data: ClassificationInfo, position: Int, size: Int) {
                        Glide.with(holder.itemView)
                            .load(data.ico_image)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(13)))
                            .into(holder.imageView)
                    }
                }
                // The cast holds because the banner adapter was built from a ClassificationInfo
                // list. Entries with a null or empty link neither navigate nor log a click.
                banner.setOnBannerListener { data, position ->
                    (data as ClassificationInfo).let {
                        val link = it.link
                        if (!link.isNullOrEmpty()) {
                            // Navigates relative to the parent fragment, whereas search()
                            // navigates from this fragment.
                            NavRouter.Search.search(requireParentFragment(), link)
                            logClick(it.id)
                        }
                    }
                }

                banner.setIndicator(CircleIndicator(banner.context))
                banner.clipToOutline = true
            }
        }
    }

    override fun initData() {
    }

    override fun initialize() {
        System.out.println("eeeee")
    }

    /**
     * A true first value in the observed pair means the click was recorded, and only then is the
     * message printed.
     */
    private fun logClick(id: Int) {
        classifiViewModel.logClickFetch(id).observe(this.viewLifecycleOwner) { pair ->
            if (pair.first) {
                println("提交成功")
            }
        }
    }

    /**
     * Uses the receiving view's window token, so the view must be attached to a window for the
     * keyboard to close.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        keywordsCall?.cancel() // onResume asks again
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // Restores suggestions cancelled in onPause. With empty text, this only hides the list.
        fetchKeywords(binding.et.text.toString())
    }

    fun search(key: String) {
        // The key is form-encoded, so "a b" becomes "a+b" and the URL ends in "q=a+b".
        val url = "https://www.google.com/search?q=" + URLEncoder.encode(key, "UTF-8")
        NavRouter.Search.search(this, url)
    }

    private fun fetchKeywords(key: String) {
        keywordsCall?.cancel() // its answer is for an older text
        // Empty text hides the list and sends no request. INVISIBLE keeps the list's space in the
        // layout, and the adapter keeps its old data.
        if (TextUtils.isEmpty(key)) {
            binding.rv.visibility = View.INVISIBLE
            return
        }
        // The call is stored before enqueue so the next text change or onPause can cancel it.
        XmlReq.get().search("toolbar", key).also { keywordsCall = it }
            .enqueue(
                object : Callback<KeywordsBean> {
                    override fun onResponse(
                        call: Call<KeywordsBean>,
                        response: Response<KeywordsBean>
                    ) {
                        // An unsuccessful response, a null body or a null suggestion list leaves
                        // the adapter and visibility unchanged.
                        if (response.isSuccessful) {
                            response.body()?.completeSuggestion?.let { list ->
                                // Only suggestions with non-empty text are shown
                                val keywords = list.mapNotNull {
                                    if (!it.suggestion?.data.isNullOrEmpty()) it.suggestion?.data else null
                                }.toMutableList()
                                // The data is replaced even when empty, but visibility is only
                                // ever set to VISIBLE here. For example, after results for "ca",
                                // an empty result for "caz" leaves the list visible with no rows.
                                keywordsAdapter.data = keywords
                                if (keywords.size > 0 && !isPaused) binding.rv.visibility = View.VISIBLE
                            }
                        }
                    }

                    // Failures, including cancellation, leave the list as it was.
                    override fun onFailure(call: Call<KeywordsBean>, t: Throwable) {
                        t.message
                    }
                }
            )

    }

}
