/*
 * Supplies the upgrade prompt in three languages; each text holds a newline, so it shows on two
 * lines.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object UpgradePremiumText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("升级到VIP会员可以享受\n更多功能")
                .en("Upgrade to Premium to enjoy\nmore features")
                .fa("برای بهره‌مندی از امکانات بیشتر\nبه نسخه ویژه ارتقا دهید")
    }
}
