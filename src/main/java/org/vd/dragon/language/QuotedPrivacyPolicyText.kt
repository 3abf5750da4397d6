/*
 * Only the Chinese privacy-policy title is wrapped in book-title brackets; English and Persian are
 * plain.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object QuotedPrivacyPolicyText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("《隐私政策》").en("Privacy Policy").fa("سیاست حفظ حریم خصوصی")
    }
}
