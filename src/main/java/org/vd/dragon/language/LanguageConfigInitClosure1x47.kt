package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x47 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("复制")
                .en("Copy")
                .fa("کپی")
    }
}
