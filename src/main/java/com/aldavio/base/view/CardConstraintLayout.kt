/*
 * Turns styled attributes into a GradientDrawable background (white with square corners unless
 * set), an elevation, outline clipping and padding; the TypedArray is read once in init and
 * recycled at the end.
 */
package com.aldavio.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldavio.base.R

/**
 * 带CardView圆角、背景色、阴影和内边距属性的ConstraintLayout
 */
class CardConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CardConstraintLayout, defStyleAttr, 0)
        background = GradientDrawable().apply {
            setColor(a.getColor(R.styleable.CardConstraintLayout_cardBackgroundColor, Color.WHITE))
            cornerRadius = a.getDimension(R.styleable.CardConstraintLayout_cardCornerRadius, 0f)
        }
        elevation = a.getDimension(R.styleable.CardConstraintLayout_cardElevation, 0f)
        // Clips children to the background's rounded outline.
        clipToOutline = true
        // contentPadding未设置时保留android:padding
        fun padding(index: Int, default: Int) = a.getDimensionPixelSize(
            index, a.getDimensionPixelSize(R.styleable.CardConstraintLayout_contentPadding, default)
        )
        // Each side takes its own contentPadding attribute, else contentPadding, else the existing
        // padding; e.g. contentPadding 8dp with contentPaddingTop 16dp gives 16dp on top and 8dp
        // elsewhere.
        setPadding(
            padding(R.styleable.CardConstraintLayout_contentPaddingLeft, paddingLeft),
            padding(R.styleable.CardConstraintLayout_contentPaddingTop, paddingTop),
            padding(R.styleable.CardConstraintLayout_contentPaddingRight, paddingRight),
            padding(R.styleable.CardConstraintLayout_contentPaddingBottom, paddingBottom)
        )
        a.recycle()
    }
}
