package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x53 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("确定")
                .en("Done")
                .fa("مطمئن")
    }
}
