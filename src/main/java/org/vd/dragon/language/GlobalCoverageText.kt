/*
 * Passes Chinese, English and Persian slogans about global coverage to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object GlobalCoverageText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("覆盖全球")
                .en("Global coverage")
                .fa("پوشش جهانی")
    }
}
