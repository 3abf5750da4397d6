/*
 * Fluent builder of styled text: text appends a piece and remembers where it begins, and each
 * style call adds its span over that piece, so styles stack, e.g.
 * text("ab").color(c).size(s).text("cd") styles only the first two characters.
 */
package com.aldavio.base.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

object SpannableHelper {

    /**
     * color/size/click作用于最近一次text()添加的文字
     */
    class Builder {
        private val builder = SpannableStringBuilder()
        private var start = 0

        fun text(text: CharSequence): Builder {
            start = builder.length
            builder.append(text)
            return this
        }

        fun color(@ColorInt color: Int): Builder = span(ForegroundColorSpan(color))

        /**
         * px
         */
        fun size(size: Int): Builder = span(AbsoluteSizeSpan(size))

        fun click(listener: (View) -> Unit): Builder = span(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener(widget)
            }
        })

        private fun span(what: Any): Builder {
            // 还没有文字时没有可作用的范围
            if (start < builder.length) {
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing over later text; an empty piece
                // leaves start equal to the length, so no span is set.
                builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return this
        }

        /**
         * Returns the builder itself, not a copy, so further calls still change it.
         */
        fun build(): Spannable = builder
    }
}
