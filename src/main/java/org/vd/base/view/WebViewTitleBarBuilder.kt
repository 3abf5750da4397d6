/*
 * Applies the same chaining builder to the web title bar binding, covering the title text and
 * color and the back and right-icon click handlers. mainColor, set by setMainColor, is the default
 * title color for the one-argument setTitle.
 */
package org.vd.base.view

import java.util.concurrent.atomic.AtomicInteger
import org.vd.dragon.databinding.WebTitleBarBinding

class WebViewTitleBarBuilder(private val binding: WebTitleBarBinding) {

    /**
     * Starts at 0, which setTitle(title, color) treats as keeping the current text color.
     */
    private val mainColor = AtomicInteger(0)

    fun setMainColor(color: Int): WebViewTitleBarBuilder {
        mainColor.set(color)
        binding.tvTitle.setTextColor(color)
        return this
    }

    fun setOnBack(onBack: () -> Unit): WebViewTitleBarBuilder {
        return setOnBack(mainColor.get()) {
            onBack()
        }
    }

    fun setOnBack(color: Int, onBack: () -> Unit): WebViewTitleBarBuilder {
        // Replaces any earlier back listener on ivBack.
        binding.ivBack.setOnClickListener {
            onBack()
        }
        return this
    }

    fun setTitle(title: String): WebViewTitleBarBuilder {
        return setTitle(title, mainColor.get())
    }

    fun setTitle(title: String, color: Int): WebViewTitleBarBuilder {
        if (color != 0) {
            binding.tvTitle.setTextColor(color)
        }
        binding.tvTitle.text = title
        return this
    }

    fun setStatusBarColor(color: Int) {

    }

    fun setOnRightClick(onClick: () -> Unit): WebViewTitleBarBuilder{
        // The right slot here is the ivRight image view, and each call replaces its previous
        // listener.
        binding.ivRight.setOnClickListener {
            onClick()
        }
        return this
    }

}
