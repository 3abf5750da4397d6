package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x112 : Function1<LanguageKey, Unit> {
    override fun invoke(language: LanguageKey) {
        language.zh("注册").en("Register").fa("ثبت نام")
    }
}
