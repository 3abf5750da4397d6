package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x10 : Function1<LanguageKey, Unit> {
    override fun invoke(language: LanguageKey) {
        language.zh("功能").en("Features").fa("تابع")
    }
}
