/*
 * Supplies the prompt to connect after watching an ad in Chinese, English and Persian through zh,
 * en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ConnectAfterAdText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("观看广告后一键连接")
                .en("Connect after watching the ad")
                .fa("پس از تماشای تبلیغ متصل شوید")
    }
}
