/*
 * Supplies the categories label in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ClassificationText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("应用分类")
                .en("Categories")
                .fa("دسته‌بندی‌ها")
    }
}
