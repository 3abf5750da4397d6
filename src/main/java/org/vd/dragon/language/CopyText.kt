/*
 * Supplies the LanguageKey with Chinese, English and Persian labels for a copy action.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object CopyText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("复制")
                .en("Copy")
                .fa("کپی")
    }
}
