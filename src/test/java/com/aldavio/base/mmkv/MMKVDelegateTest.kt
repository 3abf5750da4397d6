package com.aldavio.base.mmkv

import android.app.Application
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MMKVDelegateTest {

    @get:Rule
    val folder = TemporaryFolder()

    // a store like the app's configs; each instance opens the store anew, as a new process would
    class Settings : IMMKVDelegate() {
        override fun mmkvName(): String = "settings"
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
            it.token = "abc=1 \"中\""
            it.login = true
        }
        assertTrue(File(folder.root, "settings.properties").isFile)
        Settings().let {
            assertEquals("abc=1 \"中\"", it.token)
            assertEquals(true, it.login)
            it.login = false
        }
        assertEquals(false, Settings().login)
    }
}
