/*
 * Supplies Chinese, English and Persian labels for a personal section.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PersonalText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("个人中心")
                .en("Personal")
                .fa("حساب شخصی")
    }
}
