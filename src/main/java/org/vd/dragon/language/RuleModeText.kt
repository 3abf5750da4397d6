/*
 * Gives the LanguageKey Chinese, English and Persian names for a rule-based routing mode.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object RuleModeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("智能模式")
                .en("Rule mode")
                .fa("حالت قانون‌محور")
    }
}
