/*
 * Chains Chinese, English and Persian timeout labels on the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TimeoutText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("超时")
                .en("Timeout")
                .fa("تایم اوت")
    }
}
