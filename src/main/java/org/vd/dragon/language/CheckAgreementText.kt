/*
 * Supplies the prompt to read and check the agreement in Chinese, English and Persian through zh,
 * en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object CheckAgreementText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请阅读并勾选协议").en("Please read and check the agreement").fa("لطفا توافقنامه را بخوانید و بررسی کنید")
    }
}
