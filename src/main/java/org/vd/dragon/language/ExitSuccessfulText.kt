/*
 * Supplies Chinese, English and Persian notices that logging out finished successfully.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ExitSuccessfulText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("退出成功")
                .en("exit successfully")
                .fa("خروج با موفقیت")
    }
}
