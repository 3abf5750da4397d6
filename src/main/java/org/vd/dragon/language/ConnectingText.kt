/*
 * Supplies the "Connecting" status text in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ConnectingText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("连接中")
                .en("Connecting")
                .fa("در حال اتصال")
    }
}
