/*
 * Drives the paging component on the main looper with a fake loader that records each requested
 * key and returns items labelled key-index. The tests check that pages stack up until the next key
 * is null, that refresh restarts from key 0, and that loadMore does nothing before a refresh or
 * while a page is still loading.
 */
package com.aldavio.base.func

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelLoadMoreComponentTest {
    private val keys = mutableListOf<Int>()
    /**
     * When set, the loader suspends on this gate, holding a page in flight until the test
     * completes the gate.
     */
    private var gate: CompletableDeferred<Unit>? = null

    // pages 0, 1, 2 of pageSize items; page 2 is the last
    private val component = ViewModelLoadMoreComponent<Int, String>(LoadMoreConfig(2, 0), MainScope()) { size, key ->
        keys += key
        gate?.await()
        // Key 1 yields 1-0 and 1-1 with next key 2; key 2 yields next key null, which ends the
        // paging.
        LoadMoreData.Result(List(size) { "$key-$it" }, if (key < 2) key + 1 else null)
    }
    private val results = mutableListOf<LoadMoreData.Result<Int, String>>()

    init {
        // The owner is moved to RESUMED before observing, the state that lifecycle-aware observers
        // treat as active.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        component.observe(owner) { results += it }
    }

    /**
     * Runs the queued main-looper work, which is where the MainScope coroutines resume.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pagesAccumulateUntilNextKeyIsNullAndRefreshStartsOver() {
        component.loadMore()
        idle()
        // keys stays empty, showing that the loader was not called before any refresh.
        assertEquals("loadMore before the first refresh", emptyList<Int>(), keys)

        component.refresh()
        idle()
        assertEquals(listOf("0-0", "0-1"), results.last().list)
        assertEquals(1, results.last().nextKey)

        component.loadMore()
        idle()
        component.loadMore()
        idle()
        // The two loadMore calls append pages 1 and 2 after page 0.
        assertEquals(listOf("0-0", "0-1", "1-0", "1-1", "2-0", "2-1"), results.last().list)
        assertNull(results.last().nextKey)

        component.loadMore()
        idle()
        // A further loadMore after the next key became null requests no key.
        assertEquals("no page after nextKey null", listOf(0, 1, 2), keys)

        component.refresh()
        idle()
        // Refresh asks for key 0 again, and the list drops back to the first page alone.
        assertEquals(listOf(0, 1, 2, 0), keys)
        assertEquals(listOf("0-0", "0-1"), results.last().list)
        assertEquals(1, results.last().nextKey)
    }

    @Test
    fun loadMoreIsIgnoredWhileAPageIsLoading() {
        component.refresh()
        idle()
        // The gate is set after the refresh, so only the page that follows blocks.
        gate = CompletableDeferred()
        component.loadMore()
        idle()
        component.loadMore()
        idle()
        // The second loadMore, made while page 1 is still suspended, adds no key.
        assertEquals(listOf(0, 1), keys)

        // Releasing the gate lets page 1 finish and be appended; the next loadMore then moves on
        // to key 2.
        gate!!.complete(Unit)
        idle()
        assertEquals(listOf("0-0", "0-1", "1-0", "1-1"), results.last().list)
        component.loadMore()
        idle()
        assertEquals(listOf(0, 1, 2), keys)
    }
}
