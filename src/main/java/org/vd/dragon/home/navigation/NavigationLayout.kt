/*
 * A three-tab navigation bar that inflates its layout into itself and tags each button and
 * selection indicator with a tab index. Taps and calls to selectTab both go through selectOne,
 * which records the chosen index, notifies the listener if asked, and shows only the matching
 * indicator. The selected index is saved in a Bundle and re-applied on restore.
 */
package org.vd.dragon.home.navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import org.vd.dragon.R
import org.vd.dragon.databinding.LayoutNavigationBinding

/**
 * 导航栏
 */
class NavigationLayout : ConstraintLayout {
    /**
     * 选中监听
     */
    fun interface OnSelectedListener {
        fun onSelected(index: Int)
    }

    /**
     * -1 matches no tab, so the first selection of any tab always goes through.
     */
    private var mSelectedIndex = -1

    private var mOnSelectedListener: OnSelectedListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val result = Bundle()
        result.putParcelable("superState", super.onSaveInstanceState())
        result.putInt("index", mSelectedIndex)
        return result
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val bundle = state as Bundle
        val superState = bundle.getParcelable<Parcelable>("superState")
        // The listener is called here too, so it hears the restored tab when it is already set.
        selectOne(bundle.getInt("index"), true)
        super.onRestoreInstanceState(superState)
    }

    private fun init() {
        with(LayoutInflater.from(context)) {
            with(LayoutNavigationBinding.inflate(this, this@NavigationLayout)) {
                // 背景
                setBackgroundResource(R.drawable.home_navigation_bg)
                // 导航按钮
                navIv0.tag = AD
                navIv1.tag = HOME
                navIv2.tag = MINE
                // 选中指示View
                vSelected0.tag = AD
                vSelected1.tag = HOME
                vSelected2.tag = MINE
                // 设置点击事件
                (0 until childCount).forEach {
                    with(getChildAt(it)) {
                        // Only ImageView children with an Int tag get click handling.
                        if (this is ImageView && tag is Int) {
                            setOnClickListener { selectOne(tag as Int, true) }
                        }
                    }
                }
            }
        }
    }

    /**
     * 选中第几项
     */
    @JvmOverloads
    fun selectTab(idx: Int, isNeedCallback: Boolean = true) {
        // Passing false updates the view without notifying the listener.
        selectOne(idx, isNeedCallback)
    }

    private fun selectOne(idx: Int, isNeedCallback: Boolean) {
        // Tapping the current tab again does nothing, so the listener is not called twice.
        if (mSelectedIndex == idx) {
            return
        }
        (0 until childCount).forEach {
            with(getChildAt(it)) {
                // Every child must carry an Int tag, or this cast throws.
                val index = tag as Int
                if (this is ImageView) {
                    // If idx matches no button, such as 5, the index and listener stay unchanged,
                    // but the loop still hides every indicator.
                    if (idx == index) {
                        // 记录已选中项
                        mSelectedIndex = index
                        // 回调
                        if (isNeedCallback) {
                            mOnSelectedListener?.onSelected(index)
                        }
                    }
                } else {
                    // Indicators show only for the matching tag; for idx 1, vSelected1 shows and
                    // the other two are hidden.
                    visibility = if (idx == index) VISIBLE else GONE
                }
            }
        }
    }

    fun setOnSelectedListener(listener: OnSelectedListener?) {
        mOnSelectedListener = listener
    }

    /**
     * The values 0, 1 and 2 follow the order navIv0, navIv1 and navIv2.
     */
    companion object {
        // 首页
        const val HOME = 1
        // 我的
        const val MINE = 2
        // 广告推广
        const val AD = 0
    }
}
