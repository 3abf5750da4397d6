/*
 * Gives the LanguageKey Chinese, English and Persian labels for time remaining.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TimeRemainingText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("剩余时间")
                .en("Time remaining")
                .fa("زمان باقی‌مانده")
    }
}
