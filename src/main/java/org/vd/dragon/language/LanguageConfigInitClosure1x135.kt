package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x135 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("小时")
                .en("hours")
                .fa("ساعت")
    }
}
