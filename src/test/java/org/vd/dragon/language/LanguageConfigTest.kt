/*
 * Checks the language lookup: language() and String.language() give a text in the stored language,
 * looked up by its Chinese value or by a key. MMKV is set up and "fa-IR" stored through AppConfig
 * before LanguageConfig.init, then AppLanguage.updateLang switches to "en-US" and "zh-CN" to show
 * the lookup following the current language, in both directions.
 */
package org.vd.dragon.language

import android.app.Application
import com.aldavio.base.SimBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.vd.base.lib.AppLanguage
import org.vd.base.lib.language
import org.vd.dragon.config.AppConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageConfigTest {

    @Test
    fun textsComeBackInTheStoredLanguageByTheirChineseValueOrTheirKey() {
        // The application is the plain Application from @Config, so MMKV is set up here before
        // AppConfig is written.
        SimBase.initMMKV(RuntimeEnvironment.getApplication())
        AppConfig.appLang = "fa-IR"
        LanguageConfig.init()
        assertEquals("لیست پروکسی‌ها", "节点列表".language())

        AppLanguage.updateLang("en-US")
        assertEquals("Proxy List", language("节点列表"))
        assertEquals("Copied successfully", language("复制成功"))
        assertEquals("Equivalent to USD%s/day", language("折合USD%s/天"))
        // A lookup by key, with LanguageConfig.PROXIES_BUY_MESSAGE as its second argument, must
        // match the lookup by the Chinese text.
        assertEquals(
            language("PROXIES_BUY_MESSAGE", LanguageConfig.PROXIES_BUY_MESSAGE),
            language("请购买或续费后体验畅快感受，如果您刚购买完请耐心等耐，会员会在1分钟内到账")
        )

        AppLanguage.updateLang("zh-CN")
        // In "zh-CN" the lookup also runs from an English value back to its Chinese text.
        assertEquals("节点列表", language("Proxy List"))
    }
}
