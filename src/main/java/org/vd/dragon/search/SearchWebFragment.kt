/*
 * Shows a URL passed in the fragment arguments inside an embedded WebView, with a title bar, a
 * progress bar and back handling. initView sets up the WebView and its clients, and initData then
 * starts loading. Each page start arms a 20-second main-thread timeout that stops loading and
 * shows a failure toast unless the page finishes first. Back presses step through WebView history
 * before popping the navigation stack. A global-layout listener scrolls the focused view above the
 * soft keyboard, and onDestroyView cancels the timeout, removes that listener, resets root padding
 * and destroys the WebView.
 */
package org.vd.dragon.search

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.ViewBindingDelegate

import org.vd.base.lib.language
import org.vd.base.view.WebViewTitleBar
import org.vd.dragon.databinding.FragmentSearchWebBinding

class SearchWebFragment : BaseFragment<FragmentSearchWebBinding>() {
    private var keyboardHeight = 0
    private var rootView: View? = null
    /**
     * Kept so onDestroyView can remove the same listener instance that initWebView registered.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override val binding: FragmentSearchWebBinding
        get() = bindingDelegate.getValue(this, ::binding)
    private var toast: Toast? = null

    /**
     * Looks up the generated static inflate(LayoutInflater) once, so the delegate can call it with
     * a null receiver.
     */
    private val inflateMethod =
        FragmentSearchWebBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
    /**
     * The delegate is given the fragment context and the view lifecycle, and builds the binding
     * through the reflective inflate call.
     */
    private val bindingDelegate = ViewBindingDelegate<FragmentSearchWebBinding>(
        { requireContext() }, { viewLifecycleOwner.lifecycle },
    ) { layoutInflater ->
        inflateMethod.invoke(null, layoutInflater) as FragmentSearchWebBinding
    }

    override fun initialize() {
        // The toast is built once here and reused by showToast, so repeated timeouts show the same
        // Toast instance.
        toast = Toast.makeText(view?.context, language("网页加载失败，请连接VPN再检查网络连接"), Toast.LENGTH_LONG)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window root view is stored because setBottomSpace pads it, and the listener is later
        // removed from its tree observer.
        rootView = view.rootView
        setBottomSpace(45)
    }

    //设置根布局底部内边距
    private fun setBottomSpace(space: Int) {
        // Converts dp to px and negates it, so 45 dp at density 2.0 gives a bottom padding of -90
        // px; passing 0 restores zero padding.
        val bottomSpaceInPx = -(space * resources.displayMetrics.density) // 将dp转换为px
        rootView?.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                bottomSpaceInPx.toInt()
            )
        }
    }

    //判断是否展示toast
    private var isShow = true
    val TIMEOUT_DURATION: Long = 20000 // 20 seconds 加载超时设置
    val handler = Handler(Looper.getMainLooper())
    /**
     * Runs only if onPageFinished has not removed it within TIMEOUT_DURATION after a page start.
     */
    val timeoutRunnable = Runnable {
        binding.wv.stopLoading()
        showToast()
    }


    //设置键盘弹起展示后webview的高度
    private fun adjustWebViewLayout() {
        val params = binding.wv.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = keyboardHeight
        binding.wv.layoutParams = params
    }


    /**
     * Both the title bar back and the lbl back listener go through backAction; the right-side
     * click pops the navigation stack directly.
     */
    override fun initView() {
        WebViewTitleBar.init(binding.webTitleBar)
            .setMainColor(Color.WHITE)
            .setTitle("Dragon ${language("浏览器")}")
            .setOnBack { backAction() }
            .setOnRightClick { findNavController().popBackStack() }
        initWebView()
        binding.lbl.setOnBackListener { backAction() }
    }


    override fun initData() {
        //接收传来的url
        val url = arguments?.getString("url")
        // With no "url" argument nothing is loaded and the progress bar stays in its layout state.
        url?.let {
            binding.progressBar.visibility = View.VISIBLE
            binding.wv.loadUrl(it)
        }
    }

    /**
     * Example: after following two links, the first two back presses return to earlier pages and
     * the third leaves the fragment.
     */
    private fun backAction() {
        //优先webview回退界面
        if (binding.wv.canGoBack()) {
            binding.wv.goBack()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun showToast() {
        // isShow turns false in onDestroyView, so a timeout firing after teardown does not show
        // the toast.
        if (isShow) {
            toast?.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending timeout so it cannot touch the WebView after it is destroyed.
        handler.removeCallbacks(timeoutRunnable)
        // The listener is removed from the root view's observer, which outlives this fragment's
        // view.
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        setBottomSpace(0)
        binding.wv.apply {
            binding.progressBar.visibility = View.GONE
            stopLoading()
            webChromeClient = null
            destroy() // Destroy WebView to release resources
        }
        isShow = false
    }


    private fun initWebView() {
        // JavaScript, DOM storage, file and content access are on, caching is off, and zoom
        // gestures are on without built-in controls.
        binding.wv.settings.apply {
            javaScriptEnabled = true
            setSupportMultipleWindows(false)
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
            allowFileAccess = true
            loadsImagesAutomatically = true
            blockNetworkImage = false
            blockNetworkLoads = false
            setSupportZoom(true)
            builtInZoomControls = false
            displayZoomControls = true
            defaultTextEncodingName = "UTF-8"
            defaultFontSize = 16
            defaultFixedFontSize = 16
            minimumFontSize = 8
            minimumLogicalFontSize = 8
            textZoom = 100 // Percentage
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_NO_CACHE // Prevent caching
            setGeolocationEnabled(true)
        }
        // Treats the keyboard as shown when the visible frame's bottom is more than 15% of the
        // root height above the root bottom.
        binding.wv.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            // The lookup of binding below would fail once the view is gone, so the listener does
            // nothing then.
            if (view == null) return@OnGlobalLayoutListener // the window's listener can outlive this page's view
            val r = Rect()
            binding.wv.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.wv.rootView.height
            val keypadHeight = screenHeight - r.bottom
            // Example: root height 2000 px with visible bottom 1200 gives 800 > 300, so the
            // keyboard counts as shown; otherwise the WebView is scrolled back to the top.
            if (keypadHeight > screenHeight * 0.15) {
                val focusedView = binding.wv.rootView.findFocus()
                focusedView?.let {
                    val viewRect = Rect()
                    it.getGlobalVisibleRect(viewRect)
                    // If the focused view's bottom is at 1400 and the visible bottom at 1200, the
                    // WebView scrolls down 200 px to bring it into view.
                    val scrollY = viewRect.bottom - r.bottom
                    if (scrollY > 0) {
                        binding.wv.scrollBy(0, scrollY)
                    }
                }
            } else {
                // Keyboard is hidden
                binding.wv.scrollTo(0, 0)
            }
        }.also { layoutListener = it })
        binding.wv.settings.apply {
            setNeedInitialFocus(true)
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        binding.wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.wv.settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 13; SM-A536E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Mobile Safari/537.3"
        // Clears the existing cache, including disk files, before the first load.
        binding.wv.clearCache(true)
        binding.wv.webViewClient = object : WebViewClient() {
            // Every branch returns true, so the WebView never follows a link itself: links either
            // go to another app or are reloaded here through loadUrl; a null URL is dropped.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    if (url.startsWith("https://download") || url.endsWith(".apk") || url.startsWith(
                            "intent://"
                        )
                        || url.startsWith("tg:")
                    ) {
                        try {
                            val intent = appLinkIntent(url)
                            view?.context?.startActivity(intent)
                            return true
                        } catch (e: Exception) { // no app for it, or a malformed intent:// link
                            Toast.makeText(
                                view?.context,
                                "该应用未安装",
                                Toast.LENGTH_LONG
                            ).show()
                            return true
                        }
                    } else if (url.startsWith("https://play.google.com/store/apps/details?id=") ||
                        url.startsWith("market://details?id=")
                    ) {
                        // App-store detail links open through a plain ACTION_VIEW intent; only
                        // ActivityNotFoundException is caught here.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view?.context?.startActivity(intent)
                            return true
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                view?.context,
                                "Google Play应用未安装",
                                Toast.LENGTH_LONG
                            ).show()
                            return true
                        }
                    } else {
                        // Loading here keeps ordinary navigation inside this WebView and its back
                        // history.
                        view?.loadUrl(url)
                        return true
                    }
                } else {
                    // Handle the case where url is null
                    return true
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each page start posts the timeout; removeCallbacks in onPageFinished clears
                // every pending copy of this runnable.
                handler.postDelayed(timeoutRunnable, TIMEOUT_DURATION)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                handler.removeCallbacks(timeoutRunnable)
                // The progress bar is also hidden at 100% progress in the chrome client, whichever
                // comes first.
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                error!!.errorCode
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.e("WebView", "HTTP Error: ${errorResponse?.reasonPhrase}")
            }
        }

        binding.wv.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Hide progress bar when page load reached 100%
                binding.progressBar.progress = newProgress
                // The bar tracks progress from 0 to 100 and is hidden once loading reports 100.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }

        }
    }
}
