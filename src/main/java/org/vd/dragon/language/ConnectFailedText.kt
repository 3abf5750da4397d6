/*
 * Supplies the "Connection failed" message in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ConnectFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("连接失败")
                .en("Connection failed")
                .fa("اتصال ناموفق بود")
    }
}
