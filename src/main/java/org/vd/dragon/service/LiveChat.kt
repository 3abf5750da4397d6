package org.vd.dragon.service

import android.content.Context
import org.vd.base.lib.ThreePlatform
import org.vd.base.lib.language

/**
 * Online service: opens the support chat page in the browser, the way the app opens other outside pages.
 * The page's address is a setting (system property `dragon.livechat.url`).
 */
object LiveChat {
    const val URL_PROPERTY = "dragon.livechat.url"
    private const val DEFAULT_URL = "https://support.service.example/chat"

    fun url(): String = System.getProperty(URL_PROPERTY, DEFAULT_URL)

    fun start(context: Context): Boolean =
        ThreePlatform.openBrowser(context, url(), "打开失败".language())
}
