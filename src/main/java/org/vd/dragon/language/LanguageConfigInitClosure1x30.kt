package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x30 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("连接失败")
                .en("Connection failed")
                .fa("اتصال ناموفق بود")
    }
}
