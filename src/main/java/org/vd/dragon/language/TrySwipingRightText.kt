/*
 * Supplies the prompt to swipe right to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TrySwipingRightText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("向右滑动试试")
                .en("Try swiping right")
                .fa("به سمت راست بکشید")
    }
}
