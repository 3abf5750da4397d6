/*
 * Supplies the "Cancel" text in three languages through the chained zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object CancelText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("取消")
                .en("Cancel")
                .fa("لغو کنید")
    }
}
