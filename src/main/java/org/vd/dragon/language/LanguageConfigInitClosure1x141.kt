package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x141 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("热门应用")
                .en("Popular apps")
                .fa("برنامه‌های محبوب")
    }
}
