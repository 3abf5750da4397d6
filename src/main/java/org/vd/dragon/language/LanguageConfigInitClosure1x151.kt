package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x151 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("提示")
                .en("Tip")
                .fa("نکته")
    }
}
