package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x137 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("年")
                .en("years")
                .fa("سال")
    }
}
