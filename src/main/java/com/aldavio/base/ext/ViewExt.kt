/*
 * Extension helpers for setting TextView text, text color and compound drawables, and for editing
 * a View's margins. Both fixed-value margin overloads pass into the lambda overload, which edits
 * the view's existing MarginLayoutParams in place and assigns them back. If the params are not
 * margin params, nothing changes and false is returned. Drawable resource ids are resolved with
 * the view's theme before reaching the Drawable overload.
 */
package com.aldavio.base.ext

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

fun TextView.string(@StringRes resId: Int) {
    text = resources.getString(resId)
}


fun TextView.textColor(@ColorRes res: Int) {
    setTextColor(resources.getColor(res))
}

/**
 * Arguments go in positionally, so updateMargin(8, 4) gives top 4, start 8, end 8 and bottom 4.
 */
fun View.updateMargin(horizontal: Int = 0, vertical: Int = 0): Boolean {
    return updateMargin(
        vertical, horizontal, horizontal, vertical
    )
}

/**
 * Any margin not passed is reset to 0 rather than kept.
 */
fun View.updateMargin(
    top: Int = 0,
    start: Int = 0,
    end: Int = 0,
    bottom: Int = 0
): Boolean {
    return updateMargin {
        topMargin = top
        marginStart = start
        marginEnd = end
        bottomMargin = bottom
    }
}

fun View.updateMargin(call: MarginLayoutParams.() -> Unit): Boolean {
    val mlp = layoutParams
    if (mlp is MarginLayoutParams) {
        call(mlp)
        // Assigning the params back requests a new layout, so the edited margins take effect.
        layoutParams = mlp
        return true
    }
    return false
}

/**
 * A null id leaves that side without a drawable.
 */
fun TextView.setCompoundDrawable(
    @DrawableRes left: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes right: Int? = null,
    @DrawableRes bottom: Int? = null,
) = setCompoundDrawable(
    left?.let { ResourcesCompat.getDrawable(context.resources, it, context.theme) },
    top?.let { ResourcesCompat.getDrawable(context.resources, it, context.theme) },
    right?.let { ResourcesCompat.getDrawable(context.resources, it, context.theme) },
    bottom?.let { ResourcesCompat.getDrawable(context.resources, it, context.theme) },
)

fun TextView.setCompoundDrawable(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null,
) {
    // Each drawable is sized to its own intrinsic size, so callers need not set bounds first.
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}
