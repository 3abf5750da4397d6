/*
 * Supplies the page-load failure message, telling the user to connect the VPN and check the
 * network, in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object WebpageLoadFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("网页加载失败，请连接VPN再检查网络连接")
                .en("The webpage failed to load. Please connect to the VPN and check your network connection.")
                .fa("بارگیری صفحه وب ناموفق بود. لطفاً به VPN متصل شوید و اتصال شبکه را بررسی کنید.")
    }
}
