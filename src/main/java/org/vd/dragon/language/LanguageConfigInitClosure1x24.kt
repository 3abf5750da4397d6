package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x24 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("免费线路")
                .en("Free line")
                .fa("خط رایگان")
    }
}
