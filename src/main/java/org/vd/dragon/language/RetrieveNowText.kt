/*
 * Passes Chinese, English and Persian retrieve-now button labels to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object RetrieveNowText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("立即找回")
                .en("Retrieve now")
                .fa("همین حالا بازیابی کنید")
    }
}
