/*
 * Converts dp to px using the density held in DimensExt, which starts as the system display
 * metrics and switches to a context's metrics once init is called.
 */
package com.aldavio.base.ext

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

object DimensExt {
    internal var displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        private set

    fun init(context: Context) {
        displayMetrics = context.resources.displayMetrics
    }
}

/**
 * dp -> px
 */
val Int.dp: Int
    get() = (this * DimensExt.displayMetrics.density).roundToInt()

/**
 * Unlike the Int form this is not rounded: at density 2.75, 1.5f gives 4.125f, while 2.dp gives 6
 * (5.5 rounded).
 */
val Float.dp: Float
    get() = this * DimensExt.displayMetrics.density
