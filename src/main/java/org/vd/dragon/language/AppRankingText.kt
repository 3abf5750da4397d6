/*
 * Supplies the app ranking heading in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object AppRankingText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("热门应用排行")
                .en("App ranking")
                .fa("رتبه‌بندی برنامه‌ها")
    }
}
