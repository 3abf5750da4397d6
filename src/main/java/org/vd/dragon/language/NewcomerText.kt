/*
 * Sets Chinese, English and Persian first-person lines from a newcomer unsure what to do.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object NewcomerText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("初来乍到不知道玩什么")
                .en("I'm new and don't know what to do")
                .fa("تازه واردم و نمی‌دانم چه کار کنم")
    }
}
