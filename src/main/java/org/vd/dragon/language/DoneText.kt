/*
 * Sets Chinese, English and Persian texts for a confirming button on the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object DoneText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("确定")
                .en("Done")
                .fa("مطمئن")
    }
}
