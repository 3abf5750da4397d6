/*
 * Chains Chinese, English and Persian register labels on the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object RegisterText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("注册").en("Register").fa("ثبت نام")
    }
}
