package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x67 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("2年")
                .en("2 years")
                .fa("2 سال")
    }
}
