/*
 * Drives the app center tab of an app started under Robolectric against StandIn.server and checks
 * two things: what the server's data puts on screen, and that taps reach the server as click
 * counts. openAppCenter starts the app and taps the navigation bar's first button. appCenter then
 * waits until the resumed AppFragment's list has three rows (banners, categories, popular apps),
 * and the tests read those rows through ItemAppAppBinding. Pages opened by a tap are checked
 * through agentPageUrl. Each click count is compared with the count read just before the tap, so
 * clicks made by earlier tests do not matter.
 */
package org.vd.dragon.app

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.vd.dragon.R
import org.vd.dragon.StandIn
import org.vd.dragon.databinding.ItemAppAppBinding
import org.vd.dragon.home.HomeFragment
import org.vd.dragon.router.NavRouter
import org.vd.dragon.search.AgentWebFragment
import org.vd.dragon.current
import org.vd.dragon.item
import org.vd.dragon.reach
import org.vd.dragon.startApp
import org.vd.dragon.waitFor
import standin.ApiServer

@RunWith(RobolectricTestRunner::class)
class AppCenterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once, before any test of the class starts the app, so every test sees the same
            // notice setting on the server.
            StandIn.server.setNotice(false, "", "")
        }
    }

    /**
     * Set by openAppCenter, or directly by a test. appCenter and agentPageUrl read it, so they
     * work only after one of those has run.
     */
    private lateinit var host: NavHostFragment
    /**
     * A getter, so the base URL is read on each use. Opened ad pages are expected at base plus
     * "ads/" and the ad's id.
     */
    private val base get() = StandIn.server.baseUrl()

    /** From the started app: the navigation bar's first button opens the app center tab, which loads its three lists. */
    private fun openAppCenter(): AppFragment {
        // startApp gives the activity controller and the NavHostFragment; only the host is needed
        // here.
        host = startApp().second
        (host.current as HomeFragment).binding.nvl.findViewById<View>(R.id.nav_iv0)!!.performClick()
        // The three rows must be there before the progress bar is checked, so the check below sees
        // the state after loading ended.
        val app = appCenter()
        assertEquals(View.GONE, app.binding.progressBar.visibility)
        return app
    }

    private fun appCenter(): AppFragment {
        // A lambda, so each call looks again. It yields null while the host's current fragment is
        // not a HomeFragment. Only a resumed AppFragment counts, so after a back navigation it
        // finds the fragment now shown and not one left behind.
        val shown = { (host.current as? HomeFragment)?.childFragmentManager?.fragments?.firstOrNull { it is AppFragment && it.isResumed } as AppFragment? }
        // The null-safe chain makes the condition false while the fragment, its binding, the list
        // or its adapter is still missing.
        waitFor { shown()?.binding?.appList?.adapter?.itemCount == 3 }
        // Called again instead of reusing a value from inside the wait, so it returns the fragment
        // that satisfied the wait.
        return shown()!!
    }

    /**
     * getView with a null convertView builds each cell afresh, so the names can be read in adapter
     * order without laying out the grid.
     */
    private fun GridView.names() = (0 until adapter.count).map { (adapter.getView(it, null, this).findViewById<TextView>(R.id.app_btn_test)!!).text.toString() }

    private fun RecyclerView.title(position: Int) = item(position).findViewById<TextView>(R.id.tv_classify_right_title)!!.text.toString()

    /**
     * The WebView sits two levels down: it is the first child of the container's first child. The
     * shadow's lastLoadedUrl is the last URL the app asked it to load.
     */
    private fun agentPageUrl(): String {
        val container = host.reach<AgentWebFragment>().binding.webContainer
        return shadowOf((container.getChildAt(0) as ViewGroup).getChildAt(0) as WebView).lastLoadedUrl
    }

    @Test
    fun theAppCenterShowsTheServersBannersCategoriesAndPopularApps() {
        val app = openAppCenter()
        assertEquals("App Center", app.binding.tvTitle.text.toString())
        // realCount counts the banner's own pages, three from the server's banner data, without
        // any extra pages the pager may add around them.
        assertEquals(3, app.binding.appList.item(0).findViewById<Banner<*, *>>(R.id.app_banner)!!.realCount)
        val categories = ItemAppAppBinding.bind(app.binding.appList.item(1))
        assertEquals("Categories", categories.appClassifyTitle.text.toString())
        assertEquals(listOf("Social", "Video", "Music", "Games", "Tools", "News", "Shopping", "Learning"), categories.appClassifyGridView.names())
        val popular = ItemAppAppBinding.bind(app.binding.appList.item(2))
        assertEquals("Popular apps", popular.appClassifyTitle.text.toString())
        assertEquals(listOf("Chat Lite", "Tube Player", "Tune Box", "Puzzle Land", "File Pocket", "Daily Brief"), popular.appClassifyGridView.names())
    }

    @Test
    fun aBannerOrAnAppTapOpensTheAgentWebPageAndTheServerCountsTheClick() {
        val app = openAppCenter()
        // Adapter position 0 of the list is the banner row.
        val banner = app.binding.appList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Banner<*, *>>(R.id.app_banner)!!
        // The server keeps a click count per ad id; 101 belongs to the banner page tapped below.
        val bannerClicks = StandIn.server.clickCount(101)
        // ViewPager2 keeps its pages in a RecyclerView that is its first child.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        @Suppress("UNCHECKED_CAST") val adapter = pages.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // the first real page, bound as ViewPager2 binds it (its pages are not laid out inside the list here)
        val page = adapter.createViewHolder(pages, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        // The number of network callbacks before leaving the app center; the same number must hold
        // once the app center's view is made again.
        val callbacks = shadowOf(host.requireActivity().getSystemService(ConnectivityManager::class.java)).networkCallbacks.size
        page.itemView.performClick()
        assertEquals(base + "ads/101", agentPageUrl())
        // The click reaches the server asynchronously, so the count is polled rather than checked
        // once.
        waitFor { StandIn.server.clickCount(101) == bannerClicks + 1 }

        // Back to the home; appCenter below waits until the app center is resumed again with its
        // three rows.
        host.navController.popBackStack()
        val appClicks = StandIn.server.clickCount(302)
        // Taps the popular app at position 1 (id 1); the page expected below shows that its ad id
        // is 302.
        ItemAppAppBinding.bind(appCenter().binding.appList.item(2)).appClassifyGridView.performItemClick(null, 1, 1)
        // the app center's view made again listens to the network in place of the one gone
        assertEquals(callbacks, shadowOf(host.requireActivity().getSystemService(ConnectivityManager::class.java)).networkCallbacks.size)
        assertEquals(base + "ads/302", agentPageUrl())
        waitFor { StandIn.server.clickCount(302) == appClicks + 1 }
    }

    @Test
    fun rankingShowsThePopularAppsInOrderAndOpensOne() {
        val app = openAppCenter()
        ItemAppAppBinding.bind(app.binding.appList.item(2)).tvAppMore.performClick()
        // tvAppMore on the popular row opens AppRankFragment, which must list the same six apps.
        val rank = host.reach<AppRankFragment>()
        waitFor { rank.binding.appRankList.adapter!!.itemCount == 6 }
        assertEquals("App ranking", rank.binding.tvRankTitle.text.toString())
        val third = rank.binding.appRankList.item(2)
        // Rank numbers start at 1 while list positions start at 0, so position 2 shows "3". Tune
        // Box is also third in the popular grid, which shows the ranking keeps the popular order.
        assertEquals("3", third.findViewById<TextView>(R.id.tv_rank_number)!!.text.toString())
        assertEquals("Tune Box", third.findViewById<TextView>(R.id.tv_rank_right_title)!!.text.toString())
        val clicks = StandIn.server.clickCount(303)
        third.performClick()
        assertEquals(base + "ads/303", agentPageUrl())
        waitFor { StandIn.server.clickCount(303) == clicks + 1 }
    }

    @Test
    fun aCategoryOpensClassificationOnItAndAnotherCategoryChangesTheRightList() {
        val app = openAppCenter()
        // Music is grid position 2 (Social 0, Video 1, Music 2), and its click count on the server
        // is kept under id 23.
        val musicClicks = StandIn.server.clickCount(23)
        ItemAppAppBinding.bind(app.binding.appList.item(1)).appClassifyGridView.performItemClick(null, 2, 2)
        val classification = host.reach<ClassificationFragment>()
        val left = classification.binding.classificationList
        val right = classification.binding.classificationListList
        waitFor { right.adapter!!.itemCount == 4 }
        // The left list has nine entries against the grid's eight categories. Its selection still
        // matches the grid position tapped, 2 for Music.
        assertEquals(9, left.adapter!!.itemCount)
        assertEquals(2, (left.adapter as ClassificationAdapter).selectedItemPosition)
        assertEquals("Music App 1", right.title(0))
        waitFor { StandIn.server.clickCount(23) == musicClicks + 1 }

        val newsClicks = StandIn.server.clickCount(26)
        // Position 5 on the left is News, counted under id 26. The right list is replaced in
        // place, so the wait is on its first title.
        left.item(5).performClick()
        waitFor { right.title(0) == "News App 1" }
        assertEquals(5, (left.adapter as ClassificationAdapter).selectedItemPosition)
        assertEquals(listOf("News App 1", "News App 2", "News App 3", "News App 4"), (0..3).map { right.title(it) })
        waitFor { StandIn.server.clickCount(26) == newsClicks + 1 }

        // The second News app opens the ad page with id 451.
        right.item(1).performClick()
        assertEquals(base + "ads/451", agentPageUrl())
    }

    @Test
    fun withoutBannersOrCategoriesTheAppCenterAndTheCategoriesStopLoading() {
        // the stand-in's banners and categories, taken out of its data for this test
        val data = ApiServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(StandIn.server) as JsonObject
        // remove returns the removed element, which is kept so the finally block can put it back.
        val banners = data.getAsJsonObject("ads_data").remove("1")
        val categories = data.getAsJsonObject("ads_types").remove("2")
        // The finally block restores the data even if a wait times out, so later tests see the
        // full banners and categories again.
        try {
            host = startApp().second
            (host.current as HomeFragment).binding.nvl.findViewById<View>(R.id.nav_iv0)!!.performClick()
            // With no banners the list never reaches three rows, so this waits only for the
            // progress bar to go. It takes the first AppFragment without the resumed filter that
            // appCenter uses.
            waitFor { (host.current as HomeFragment).childFragmentManager.fragments.filterIsInstance<AppFragment>().firstOrNull()?.binding?.progressBar?.visibility == View.GONE }
            // With no category grid to tap, classification is opened through the router.
            NavRouter.App.classifycation(host.current)
            waitFor { host.reach<ClassificationFragment>().binding.progressBar.visibility == View.GONE }
        } finally {
            data.getAsJsonObject("ads_data").add("1", banners)
            data.getAsJsonObject("ads_types").add("2", categories)
        }
    }

    @Test
    fun theCategoriesMoreLinkOpensClassificationOnTheFirstCategory() {
        val app = openAppCenter()
        ItemAppAppBinding.bind(app.binding.appList.item(1)).tvAppMore.performClick()
        val classification = host.reach<ClassificationFragment>()
        // The more link on the categories row selects position 0, Social, whose right list has two
        // apps.
        waitFor { classification.binding.classificationListList.adapter!!.itemCount == 2 }
        assertEquals(0, (classification.binding.classificationList.adapter as ClassificationAdapter).selectedItemPosition)
        assertEquals(listOf("Social App 1", "Social App 2"), (0..1).map { classification.binding.classificationListList.title(it) })

        // the list loses its first category: a tap on a row still selects the category it shows
        val left = classification.binding.classificationList
        val categories = left.adapter as ClassificationAdapter
        left.item(0)
        // A list of the eight categories after the first. submitList diffs asynchronously, so the
        // size is polled.
        categories.submitList(categories.currentList.drop(1))
        waitFor { categories.currentList.size == 8 }
        // After the shift, row 3 shows what row 4 showed before. The selection expected is 3, the
        // tapped row's position in the new list.
        left.item(3).performClick()
        waitFor { categories.selectedItemPosition == 3 }
    }
}
