/*
 * Checks the MMKV-backed store layer under Robolectric: delegated properties on an IMMKVDelegate
 * subclass return their defaults while unset and keep written values across fresh instances, two
 * JVM processes committing to one MMPSKV store keep both sets of keys, and MPLock reports a held
 * lock as locked until it is released. The cross-process test starts this file's top-level main in
 * a child JVM. That child calls commitEach with prefix "b" while the test process commits with
 * "a", and afterwards every key from both must read back.
 */
package com.aldavio.base.mmkv

import android.app.Application
import com.aldavio.base.MMPSKV
import com.aldavio.base.MPLock
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.vd.dragon.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MMKVDelegateTest {

    @get:Rule
    val folder = TemporaryFolder()

    // a store like the app's configs; each instance opens the store anew, as a new process would
    class Settings : IMMKVDelegate() {
        override fun mmkvName(): String = "settings"
        // Each delegate names its value's class and the default a read returns while the key is
        // unset, as the first block of the test below checks.
        var token by MMKVDelegate(String::class, "none")
        var login by MMKVDelegate(Boolean::class, false)
    }

    @Test
    fun valuesSurviveReopeningTheStoreFromItsFilesAndDefaultsWhenUnset() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKVBuilder().apply {
            setDefCryptKey("")
            setRootPath(folder.root.absolutePath)
        }
        Settings().let {
            assertEquals("none", it.token)
            assertEquals(false, it.login)
            // The value mixes '=', a space, quotes and a non-ASCII character, so reading it back
            // in a fresh instance shows it survives the store's files unchanged.
            it.token = "abc=1 \"中\""
            it.login = true
        }
        // The store named by mmkvName is written under the root path set just above, as
        // settings.properties.
        assertTrue(File(folder.root, "settings.properties").isFile)
        Settings().let {
            assertEquals("abc=1 \"中\"", it.token)
            assertEquals(true, it.login)
            it.login = false
        }
        // A third instance sees the false written by the second, so overwriting a stored true
        // persists as well.
        assertEquals(false, Settings().login)
    }

    @Test
    fun twoProcessesCommittingTheSameStoreKeepEachOthersValues() {
        val other = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp",
            System.getProperty("java.class.path"), "com.aldavio.base.mmkv.MMKVDelegateTestKt", folder.root.path, "b").inheritIO().start()
        val file = File(folder.root, "store")
        // Waiting for the child's first commit ("b0") before committing here makes the two
        // processes' commits overlap rather than run one after the other.
        waitFor { file.exists() && "b0" in file.readText() }
        commitEach(folder.root, "a")
        assertEquals(0, other.waitFor())
        val store = MMPSKV.initialize("check", folder.root, "store")
        // Builds all 600 expected keys, a0 to a299 and b0 to b299, and keeps those not read back
        // as "1"; an empty list means no commit from either process was lost.
        assertEquals(emptyList<String>(), List(COMMITS) { listOf("a$it", "b$it") }.flatten().filter { store.get(it, "") != "1" })
    }

    @Test
    fun aLockHeldInThisProcessShowsLockedAndIsHeldAgainAfterARelease() {
        MPLock.initialize(RuntimeEnvironment.getApplication())
        MPLock.holderOn("tunnel")
        // waitFor idles the main looper and polls for up to ten seconds before failing.
        waitFor { MPLock.isLocked("tunnel") }
        MPLock.releaseHolderOn("tunnel")
        waitFor { !MPLock.isLocked("tunnel") }
        MPLock.holderOn("tunnel")
        waitFor { MPLock.isLocked("tunnel") }
        MPLock.releaseHolderOn("tunnel")
    }
}

/**
 * Commits per process; the final check in the cross-process test expects 2 × 300 keys.
 */
private const val COMMITS = 300

/** The other process of [MMKVDelegateTest.twoProcessesCommittingTheSameStoreKeepEachOthersValues]. */
fun main(args: Array<String>) = commitEach(File(args[0]), args[1])

/** Opens the store "store" in [dir] for each of [COMMITS] values and commits it there, as a short-lived process would. */
private fun commitEach(dir: File, prefix: String) = repeat(COMMITS) {
    // Each iteration opens the store under a new name ("a0", "a1", …) before its put and commit,
    // so every commit comes from a freshly opened handle.
    MMPSKV.initialize("$prefix$it", dir, "store").apply { put("$prefix$it", "1"); commit() }
}
