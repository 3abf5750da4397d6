/*
 * Supplies the ad-free label in Chinese, English and Persian through the chained zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object AdFreeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("纯净无广告")
                .en("Pure and ad-free")
                .fa("پاک و بدون تبلیغ")
    }
}
