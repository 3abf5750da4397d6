/*
 * Sets Chinese, English and Persian labels for saving to the photo album.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SaveToAlbumText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("保存到相册")
                .en("Save to album")
                .fa("ذخیره در گالری")
    }
}
