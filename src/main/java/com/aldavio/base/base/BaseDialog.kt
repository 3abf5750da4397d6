/*
 * DialogFragment base whose view is binding.root; once that view exists it calls initView and then
 * initData, and in onStart it styles the dialog window. The window gets a transparent background
 * and a size chosen by the overridable isFullWidth, isFullHeight and widthMargin. outsideCancel
 * decides whether a touch outside dismisses the dialog.
 */
package com.aldavio.base.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {
    abstract val binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Runs after super.onStart so the dialog and its window exist; with isFullWidth the width is
     * the screen width minus widthMargin on both sides, e.g. 1080 px with a margin of 48 gives 984
     * px, otherwise the content decides.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(outsideCancel())
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(
                    if (isFullWidth()) resources.displayMetrics.widthPixels - widthMargin() * 2 else ViewGroup.LayoutParams.WRAP_CONTENT,
                    if (isFullHeight()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    abstract fun initView()

    abstract fun initData()

    open fun isFullWidth(): Boolean = false

    open fun isFullHeight(): Boolean = false

    /**
     * 全宽时左右两边各留出的距离(px)
     */
    open fun widthMargin(): Int = 0

    open fun outsideCancel(): Boolean = true
}
