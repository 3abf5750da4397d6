/*
 * Gives the LanguageKey Chinese, English and Persian labels for renewal.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object RenewalText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("续费")
                .en("Renewal")
                .fa("تمدید")
    }
}
