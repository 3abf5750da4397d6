/*
 * Hosts an in-app web page in a navigation fragment and sends some links out to other apps. The
 * page address comes from the "url" argument, which initialize() checks before it builds the
 * AgentWeb view. The WebViewClient passes every later navigation through handleSpecialUrl(), which
 * launches an external intent or loads the address itself. Back presses from the system and from
 * the title bar both go to backAction(), which leaves fullscreen, then goes back in web history,
 * then pops the fragment. The chrome client and backAction() share customView, the fullscreen view
 * that is on screen.
 */
package org.vd.dragon.search

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.viewBinding
import org.vd.base.lib.language
import org.vd.base.view.WebViewTitleBar
import org.vd.dragon.databinding.FragmentAgentWebBinding

class AgentWebFragment : BaseFragment<FragmentAgentWebBinding>(){
    private var agentWeb: AgentWeb? = null
    private var customView: View? = null
    private var rootView: View? = null
    override val binding: FragmentAgentWebBinding by viewBinding()
    /**
     * Fullscreen (custom view) handling: the view the page supplies is laid over the whole
     * activity window, and hiding it restores the orientation recorded when it was shown.
     */
    private val mWebChromeClient = object : WebChromeClient() {
        private var originalOrientation = 0
        private var customViewCallback: CustomViewCallback? = null
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // The orientation is only recorded here and not changed, so onHideCustomView()
            // restores whatever the activity had before fullscreen began.
            originalOrientation = activity!!.requestedOrientation
            customViewCallback = callback
            (activity!!.window.decorView as FrameLayout).addView(
                view,
                FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            )
            customView = view
        }

        override fun onHideCustomView() {
            // The null check lets backAction() call this when nothing is shown, but the callback
            // and orientation are still reset.
            if (customView != null) {
                (activity!!.window.decorView as FrameLayout).removeView(customView)
                customView = null
            }
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
            activity!!.requestedOrientation = originalOrientation
        }
    }

    /**
     * Resets the padding added in onViewCreated() before the view is torn down, then destroys the
     * web view.
     */
    override fun onDestroyView() {
        setBottomSpace(0)
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroyView()
    }


    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Applies a fixed user agent string, UTF-8 default encoding, 100% text zoom, DOM storage,
     * JavaScript, and media playback without a user gesture.
     */
    private fun configureWebSettings(webView: WebView) {
        val userAgent = "Mozilla/5.0 (Linux; Android 13; SM-A536E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Mobile Safari/537.3"
        webView.settings.apply {
            userAgentString = userAgent
            defaultTextEncodingName = "UTF-8"
            textZoom = 100
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the web view's history in the bundle.
        agentWeb!!.webCreator.webView.saveState(outState)
    }

    override fun initData() {
    }

    override fun initView() {

    }

    /**
     * Closes fullscreen first, so one press both leaves fullscreen and steps back in history or
     * leaves the screen.
     */
    private fun backAction(){
        val webView = agentWeb!!.webCreator.webView
        if (customView != null && customView!!.visibility == View.VISIBLE) {
            mWebChromeClient.onHideCustomView()
        }
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun initialize() {

        val callback = object : OnBackPressedCallback(true){// 默认启用回退
            override fun handleOnBackPressed() {
                backAction()
            }
        }

        // Tied to this fragment's lifecycle, so the callback is removed once the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        WebViewTitleBar.init(binding.webTitleBar).setMainColor(Color.WHITE)
            .setTitle("Dragon ${language("浏览器")}")
            .setOnBack {
                backAction()
            }
            .setOnRightClick {
                // The right-hand button leaves the screen directly, ignoring web history.
                findNavController().popBackStack()
            }

        val url = arguments?.getString("url")
        url?.let {
            var pageUrl = it // a link handed to another app is not loaded here as well
            if (it.endsWith("?#") || it.endsWith("&#")) {
                pageUrl = "about:blank"
                val trimmedUrl = it.dropLast(2)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(trimmedUrl))
                    this.view?.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this.view?.context, "无法打开浏览器", Toast.LENGTH_LONG).show()
                }
            } else if (it.startsWith("https://download") ||  it.endsWith(".apk")
                ||  it.startsWith("intent://")  ||
                it.startsWith("tg:")
            ) {
                pageUrl = "about:blank"
                try {
                    val intent = appLinkIntent(it)
                    this.view?.context?.startActivity(intent)
                } catch (e: Exception) { // no app for it, or a malformed intent:// link
                    Toast.makeText(this.view?.context, "无法打开浏览器", Toast.LENGTH_LONG).show()
                }
            }
            agentWeb =
                AgentWeb.with(this).setAgentWebParent(binding.webContainer, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)).useDefaultIndicator()
                    .setWebChromeClient(mWebChromeClient).setWebViewClient(object : WebViewClient() {
                        // Every navigation inside the page is routed here. The return value is
                        // always true, so the web view never loads on its own.
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            val url = "${request?.url}"
                            // 处理新链接
                            return handleSpecialUrl(url, view!!)
                        }

                        override fun onReceivedSslError(
                            view: WebView,
                            handler: SslErrorHandler,
                            error: SslError
                        ) {
                            // Any certificate error cancels that load instead of proceeding.
                            handler.cancel()
                        }
                    }).createAgentWeb().ready().go(pageUrl)
            // Settings are applied to the web view AgentWeb created, after go() has been called.
            val webView = agentWeb!!.webCreator.webView
            configureWebSettings(webView)
        }
    }

    /**
     * Uses the same suffix and prefix rules as initialize(), plus Play Store links. It returns
     * true in every case, so plain addresses are loaded by the explicit loadUrl() at the end.
     */
    private fun handleSpecialUrl(url: String?, view: WebView?): Boolean {
        // 处理特定于应用的URL
        if (url != null) {
            if (url.endsWith("?#") || url.endsWith("&#")) {
                val trimmedUrl = url.dropLast(2)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(trimmedUrl))
                    view?.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(view?.context, "无法打开浏览器", Toast.LENGTH_LONG).show()
                }
            }else if (url.startsWith("https://download") ||  url.endsWith(".apk")
                ||  url.startsWith("intent://")  ||
                url.startsWith("tg:")
                ) {
                try {
                    val intent = appLinkIntent(url)
                    view?.context?.startActivity(intent)
                } catch (e: Exception) { // no app for it, or a malformed intent:// link
                    Toast.makeText(view?.context, "该应用未安装", Toast.LENGTH_LONG).show()
                }
            } else if (url.startsWith("https://play.google.com/store/apps/details?id=")
                || url.startsWith("market://details?id=")) {
                // 尝试打开Google Play应用
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    view?.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(view?.context, "Google Play应用未安装", Toast.LENGTH_LONG).show()
                }
            } else {
                // Loading again from inside shouldOverrideUrlLoading sends the new request back
                // through this method, where it is loaded in the same way.
                view?.loadUrl(url)
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the window's root view so setBottomSpace() can change it later and reset it in
        // onDestroyView().
        rootView = view.rootView
        setBottomSpace(45)
    }

    /**
     * Sets the root view's bottom padding to minus the given dp in pixels. For example, density
     * 2.0 and 45 dp give -90 px, and 0 dp restores zero. Left, top and right padding keep their
     * values.
     */
    private fun setBottomSpace(spaceInDp: Int)
    {
        val density = resources.displayMetrics.density
        val spacePixel: Float = -density * spaceInDp
        val rootView =rootView
        rootView?.setPadding(rootView.paddingLeft,rootView.paddingTop, rootView.paddingRight,spacePixel.toInt())
    }

}

/** The intent for a link handed to another app (an intent:// link names its own): browsable only, with no given component. */
internal fun appLinkIntent(url: String): Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
    addCategory(Intent.CATEGORY_BROWSABLE); component = null; selector = null
}
