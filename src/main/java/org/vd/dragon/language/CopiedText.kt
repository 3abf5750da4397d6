/*
 * Hands the LanguageKey Chinese, English and Persian text confirming that a copy succeeded.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object CopiedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("复制成功")
                .en("Copied successfully")
                .fa("با موفقیت کپی شد")
    }
}
