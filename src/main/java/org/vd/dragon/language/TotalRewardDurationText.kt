/*
 * Supplies the total reward duration label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TotalRewardDurationText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("奖励总时长")
                .en("Total reward duration")
                .fa("مجموع زمان پاداش")
    }
}
