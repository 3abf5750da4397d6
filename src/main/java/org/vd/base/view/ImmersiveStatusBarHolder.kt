/*
 * A FrameLayout placeholder: while the shared ImmersiveStatusBar flag is on, it replaces its
 * measured height with the window's top status-bar inset, and otherwise it measures like a plain
 * FrameLayout.
 */
package org.vd.base.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Description: 占位沉浸式状态栏
 **/
class ImmersiveStatusBarHolder@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Read once on first access and then cached, so it stays 0 if the context isn't an Activity or
     * insets weren't available yet.
     */
    private val statusBarHeight: Int by lazy {
        (context as? Activity)?.window?.let {
            ViewCompat.getRootWindowInsets(it.decorView)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
        } ?: 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ImmersiveStatusBar) {
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.getSize(statusBarHeight))
        }
    }

    /**
     * The flag is shared by every instance and is checked on each measure.
     */
    companion object {
        /**
         *Description: 公共区分是否沉浸式
         */
        var ImmersiveStatusBar = false
    }
}
