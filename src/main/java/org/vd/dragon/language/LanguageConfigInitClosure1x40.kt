package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x40 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("复制成功")
                .en("Copied successfully")
                .fa("با موفقیت کپی شد")
    }
}
