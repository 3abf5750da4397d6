/*
 * Gives the LanguageKey Chinese, English and Persian notices that something was saved to the
 * album.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SavedToAlbumText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("已保存到相册")
                .en("Saved to album")
                .fa("در گالری ذخیره شد")
    }
}
