/*
 * Gives the LanguageKey Chinese, English and Persian labels for permanent use.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PermanentUseText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("永久使用")
                .en("Permanent use")
                .fa("استفاده دائمی")
    }
}
