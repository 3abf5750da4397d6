/*
 * Resizes a FrameLayout to the bottom inset of the navigation bars when the shared
 * ImmersiveNavigationBar flag is on, reading that inset from the window of the Activity it sits
 * in.
 */
package org.vd.base.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class ImmersiveNavigationBarHolder@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Computed on first access and then cached by lazy; it is 0 when the context is not an
     * Activity or the decor view has no root insets yet, and that 0 is kept.
     */
    private val navigationBarHeight: Int by lazy {
        (context as? Activity)?.window?.let {
            ViewCompat.getRootWindowInsets(it.decorView)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom
        } ?: 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ImmersiveNavigationBar) {
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.getSize(navigationBarHeight))
        }
    }

    companion object {
        /**
         * Lives in the companion, so one value governs every instance; it is read at each measure,
         * so set it before layout.
         */
        var ImmersiveNavigationBar = false
    }
}
