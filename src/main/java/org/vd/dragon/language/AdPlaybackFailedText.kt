/*
 * Supplies the ad playback failure message in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object AdPlaybackFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("广告播放失败")
                .en("Ad playback failed")
                .fa("پخش تبلیغ ناموفق بود")
    }
}
