/*
 * Gives the LanguageKey Chinese, English and Persian login labels.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LoginText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("登录").en("Login").fa("وارد شدن")
    }
}
