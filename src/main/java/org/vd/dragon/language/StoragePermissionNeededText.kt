/*
 * Sets Chinese, English and Persian notices that storage permission has to be granted before the
 * action can go on.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object StoragePermissionNeededText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("需要允许存储权限")
                .en("Storage permission needs to be allowed")
                .fa("باید اجازه دسترسی به حافظه را بدهید")
    }
}
