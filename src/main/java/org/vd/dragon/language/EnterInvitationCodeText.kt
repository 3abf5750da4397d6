/*
 * Sets Chinese, English and Persian prompts for an invitation code, each marking the field as
 * optional.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object EnterInvitationCodeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请输入邀请码（选填）")
                .en("Please enter the invitation code (optional)")
                .fa("لطفاً کد دعوت را وارد کنید (اختیاری)")
    }
}
