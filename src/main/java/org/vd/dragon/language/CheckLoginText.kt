/*
 * Supplies the "please log in first" prompt in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object CheckLoginText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请先登录")
                .en("please log in first")
                .fa("لطفا ابتدا وارد شوید")
    }
}
