/*
 * Covers the search flow under Robolectric: keyword suggestions, the search page in a WebView, its
 * load timeout, back handling and link hand-off, the ad banner and the agent web page. Every test
 * starts through openSearch, which starts the app, stores its host and taps the home search bar,
 * so host is set before any other use. WebView work is played by hand through the Robolectric
 * shadows. The tests call the page client's callbacks, push history entries, and read the last
 * loaded address and the started activities. StandIn.server answers suggestions and ads and counts
 * ad clicks.
 */
package org.vd.dragon.search

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import org.vd.dragon.R
import org.vd.dragon.StandIn
import org.vd.dragon.router.NavRouter
import org.vd.dragon.current
import org.vd.dragon.home
import org.vd.base.view.WebViewTitleBar
import org.vd.dragon.item
import org.vd.dragon.reach
import org.vd.dragon.startApp
import org.vd.dragon.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pi", "retrofit2"], shadows = [ShadowRetrofitPlatform::class])
class SearchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandIn.server.setNotice(false, "", "")
        }
    }

    /**
     * This is set only by openSearch, and reading it before then throws.
     */
    private lateinit var host: NavHostFragment

    /** From the started app: the home tab's search bar opens the search screen. */
    private fun openSearch(): SearchPreFragment {
        host = startApp().second
        host.home.binding.llSearch.performClick()
        return host.reach<SearchPreFragment>()
    }

    /** Presses the keyboard's action key: the action the field asks the keyboard for. */
    private fun EditText.pressActionKey() {
        val info = EditorInfo()
        // onCreateInputConnection fills info with the field's imeOptions. The action bits are
        // masked out and performed, as a keyboard would do.
        onCreateInputConnection(info).performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    @Test
    fun typingAPrefixListsTheServersWordsAndAChosenWordOpensItsSearchPage() {
        val pre = openSearch()
        pre.binding.et.setText("weather")
        // The list shows once the server's suggestions arrive.
        waitFor { pre.binding.rv.visibility == View.VISIBLE }
        assertEquals(listOf("weather", "weather tomorrow"), (pre.binding.rv.adapter as KeywordsAdapter).data)
        pre.binding.et.setText("")
        // Clearing the field hides the list at once, before any answer.
        assertEquals(View.INVISIBLE, pre.binding.rv.visibility)
        pre.binding.et.setText("weather") // cleared before the server answers: the answer does not show the list
        pre.binding.et.setText("")
        // runCatching stops a wait that never sees the list from ending the test. The check after
        // it is the real one.
        runCatching { waitFor(1) { pre.binding.rv.visibility == View.VISIBLE } }
        assertEquals(View.INVISIBLE, pre.binding.rv.visibility)

        pre.binding.et.setText("weather t")
        // A longer prefix narrows the suggestions to one.
        waitFor { (pre.binding.rv.adapter as KeywordsAdapter).data == listOf("weather tomorrow") && pre.binding.rv.visibility == View.VISIBLE }
        pre.binding.rv.item(0).performClick()
        val web = host.reach<SearchWebFragment>()
        // The chosen word goes into the query with its space written as +.
        assertEquals("https://www.google.com/search?q=weather+tomorrow", shadowOf(web.binding.wv).lastLoadedUrl)
        assertEquals("Dragon Browser", web.binding.webTitleBar.tvTitle.text.toString())
        // The search page never loads plain http content inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.binding.wv.settings.mixedContentMode)
    }

    @Test
    fun theSearchButtonAndTheKeyboardsSearchSearchOnlyForText() {
        val pre = openSearch()
        pre.binding.ivSearch.performClick()
        // With an empty field, neither the button nor the action key leaves the screen.
        pre.binding.et.pressActionKey()
        waitFor { true }
        assertTrue(host.current is SearchPreFragment)

        for (words in listOf("kotlin flow", "mountain bikes")) {
            val field = (host.current as SearchPreFragment).binding.et
            field.setText(words)
            field.pressActionKey()
            // Each phrase reaches the search page as its url argument, with spaces written as +.
            assertEquals("https://www.google.com/search?q=" + words.replace(' ', '+'), host.reach<SearchWebFragment>().arguments?.getString("url"))
            host.navController.popBackStack()
            waitFor { host.current is SearchPreFragment }
        }
        (host.current as SearchPreFragment).binding.ivSearch.performClick()
        waitFor { host.current is SearchWebFragment }
    }

    @Test
    fun aPageStillLoadingAfter20SecondsStopsWithAToastUnlessItFinishedOrWasClosed() {
        openSearch()
        // Time on the main looper moves only through idleFor, so the 20 s timer is driven by hand.
        val looper = shadowOf(Looper.getMainLooper())
        /** Searches [words] and plays the engine's start of the page's load. */
        fun startLoading(words: String): SearchWebFragment {
            (host.current as SearchPreFragment).binding.et.setText(words)
            (host.current as SearchPreFragment).binding.ivSearch.performClick()
            val web = host.reach<SearchWebFragment>()
            // The shadow WebView runs no engine, so the start of the load is passed to the page's
            // client by hand.
            shadowOf(web.binding.wv).webViewClient.onPageStarted(web.binding.wv, shadowOf(web.binding.wv).lastLoadedUrl, null)
            return web
        }
        // There are two rounds, and each new load gets a full 20 s again.
        for (words in listOf("slow harbour page", "stalled tide chart")) {
            startLoading(words)
            looper.idleFor(Duration.ofSeconds(19))
            assertEquals(0, ShadowToast.shownToastCount())
            looper.idleFor(Duration.ofSeconds(1))
            // The toast comes at 20 s, not at 19.
            assertEquals(1, ShadowToast.shownToastCount())
            assertEquals("The webpage failed to load. Please connect to the VPN and check your network connection.", ShadowToast.getTextOfLatestToast())
            // reset clears the toast count for the next round.
            ShadowToast.reset()
            host.navController.popBackStack()
            waitFor { host.current is SearchPreFragment }
        }
        val web = startLoading("quick harbour page")
        // Neither a finished page nor a closed one shows the toast after 21 s, and the count at
        // the end covers both cases.
        shadowOf(web.binding.wv).webViewClient.onPageFinished(web.binding.wv, shadowOf(web.binding.wv).lastLoadedUrl)
        looper.idleFor(Duration.ofSeconds(21))
        host.navController.popBackStack()
        waitFor { host.current is SearchPreFragment }
        startLoading("closed harbour page").binding.webTitleBar.ivBack.performClick()
        waitFor { host.current is SearchPreFragment }
        looper.idleFor(Duration.ofSeconds(21))
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun theBannerShowsTheAdsAndAClickIsReported() {
        val pre = openSearch()
        waitFor { pre.binding.searchBanner.adapter != null }
        assertEquals(3, pre.binding.searchBanner.realCount)
        val before = StandIn.server.clickCount(101)
        (pre.binding.searchBanner.viewPager2.getChildAt(0) as RecyclerView).item(pre.binding.searchBanner.viewPager2.currentItem).performClick()
        // The click opens the search page, and the server also counts it for ad 101.
        waitFor { host.current is SearchWebFragment && StandIn.server.clickCount(101) == before + 1 }
        assertEquals(StandIn.server.baseUrl() + "ads/101", shadowOf((host.current as SearchWebFragment).binding.wv).lastLoadedUrl)
    }

    @Test
    fun theSearchPageGoesBackBySwipeAndButtonAndHandsAppLinksToOtherApps() {
        val pre = openSearch()
        NavRouter.Search.search(pre, "https://www.google.com/search?q=dragon")
        val web = host.reach<SearchWebFragment>()
        shadowOf(web.binding.wv).pushEntryToHistory("https://www.google.com/search?q=dragon") // the engine's part: the page loaded
        val client = shadowOf(web.binding.wv).webViewClient
        // Download pages, apk files and other apps' schemes are handed to another app. The client
        // returns true and an activity receives the address.
        for (url in listOf("https://download.example.org/app", "https://example.org/dragon.apk",
            "tg://resolve?domain=dragon", "market://details?id=org.vd.dragon")) {
            assertTrue(client.shouldOverrideUrlLoading(web.binding.wv, url))
            assertEquals(url, shadowOf(web.requireActivity()).nextStartedActivity.dataString)
        }
        assertTrue(client.shouldOverrideUrlLoading(web.binding.wv, "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"))
        val app = shadowOf(web.requireActivity()).nextStartedActivity
        // An intent: address is parsed so that its scheme field becomes the data scheme and its
        // package field becomes the target package.
        assertEquals("zxing://scan/" to "com.google.zxing.client.android", app.dataString to app.`package`)
        // An ordinary page also returns true, but the WebView loads it itself and no activity
        // starts.
        assertTrue(client.shouldOverrideUrlLoading(web.binding.wv, "https://www.google.com/search?q=dragon+vpn"))
        assertEquals(null, shadowOf(web.requireActivity()).nextStartedActivity)
        assertEquals("https://www.google.com/search?q=dragon+vpn", shadowOf(web.binding.wv).lastLoadedUrl)
        shadowOf(web.binding.wv).pushEntryToHistory("https://www.google.com/search?q=dragon+vpn")

        // back: the page's own history first, then the screen
        web.binding.webTitleBar.ivBack.performClick()
        // Back first goes back in the page's history.
        assertEquals("https://www.google.com/search?q=dragon", web.binding.wv.url)
        val t = SystemClock.uptimeMillis()
        web.binding.lbl.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 500f, 0))
        // A drag on binding.lbl from x 10 to 200 at nearly the same height is taken as the swipe
        // that leaves the screen.
        web.binding.lbl.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200f, 510f, 0))
        waitFor { host.current is SearchPreFragment }
    }

    @Test
    fun theAgentWebPageLoadsTheAddressInItsWebViewAndGoesBack() {
        val pre = openSearch()
        NavRouter.Search.agentWeb(pre, StandIn.server.baseUrl() + "ads/102")
        val agent = host.reach<AgentWebFragment>()
        // The WebView sits two levels down inside webContainer.
        val webView = (agent.binding.webContainer.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        assertEquals(StandIn.server.baseUrl() + "ads/102", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).pushEntryToHistory(StandIn.server.baseUrl() + "ads/102") // the engine's part: pages visited
        shadowOf(webView).pushEntryToHistory(StandIn.server.baseUrl() + "ads/103")
        // a back action set before any main color
        var backs = 0
        // init is called again on the same title bar with just setOnBack, and its button must call
        // this action exactly once.
        WebViewTitleBar.init(agent.binding.webTitleBar).setOnBack { backs++ }
        agent.binding.webTitleBar.ivBack.performClick()
        assertEquals(1, backs)
        // System back first goes back through the page history, from ads/103 to ads/102, and only
        // then leaves the screen.
        agent.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertEquals(StandIn.server.baseUrl() + "ads/102", webView.url)
        agent.requireActivity().onBackPressedDispatcher.onBackPressed()
        waitFor { host.current is SearchPreFragment }
    }

    @Test
    fun theAgentWebPageHandsLinksForTheBrowserToItWithoutAlsoLoadingThem() {
        val pre = openSearch()
        // An address ending in ?# is handed to the browser without that ending, while the page
        // itself stays blank.
        NavRouter.Search.agentWeb(pre, "https://example.org/offer?#")
        val agent = host.reach<AgentWebFragment>()
        val webView = (agent.binding.webContainer.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        assertEquals("https://example.org/offer", shadowOf(agent.requireActivity()).nextStartedActivity.dataString)
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)

        // checkActivities(true) makes startActivity fail when no activity answers the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no browser on the device
        // This uses the WebResourceRequest overload of shouldOverrideUrlLoading, for a main-frame
        // link the user tapped.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.org/more?#")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        // The link is still taken away from the WebView, and the failed launch shows this toast.
        assertEquals("无法打开浏览器", ShadowToast.getTextOfLatestToast())
    }
}
