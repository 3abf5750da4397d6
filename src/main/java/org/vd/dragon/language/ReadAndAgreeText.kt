/*
 * Supplies Chinese, English and Persian read-and-agree lead-ins, each left open for a following
 * document title.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ReadAndAgreeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("阅读并同意")
                .en("Read and agree to")
                .fa("خوانده‌ام و موافقم با")
    }
}
