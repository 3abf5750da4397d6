/*
 * Holds a %d format slot in all three languages, so callers format it with an integer day count.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object GiftDaysText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("随机送%d天")
                .en("Random gift of %d days")
                .fa("هدیه تصادفی %d روز")
    }
}
