/*
 * Fills an included title bar through its binding: the status strip color, the title and right
 * menu text, and the back and menu click handlers. Setters return the builder for chaining, except
 * setStatusBarColor. setMainColor stores the default text color used by the one-argument setTitle
 * and setRight, so call it before them.
 */
package org.vd.base.view

import java.util.concurrent.atomic.AtomicInteger
import org.vd.dragon.databinding.IncludeTitleBarBinding

class IncludeTitleBarBuilder(private val binding: IncludeTitleBarBinding) {

    /**
     * Zero stands for no main color, and the two-argument setters then leave the current text
     * color unchanged.
     */
    private val mainColor = AtomicInteger(0)

    fun setStatusBarColor(color:Int) {
        binding.viewTop.setBackgroundColor(color)
    }

    fun setMainColor(color:Int):IncludeTitleBarBuilder{
        mainColor.set(color)
        binding.tvTitle.setTextColor(color)
        return this
    }

    fun setOnBack(onBack: () -> Unit) : IncludeTitleBarBuilder{
        // Forwards to the two-argument overload, passing the stored main color.
        return setOnBack(mainColor.get()) {
            onBack()
        }
    }

    fun setOnBack(color: Int, onBack: () -> Unit) : IncludeTitleBarBuilder{
        // setOnClickListener replaces any earlier back listener, so only the last call takes
        // effect.
        binding.ivBack.setOnClickListener {
            onBack()
        }
        return this
    }

    fun setTitle(title: String) : IncludeTitleBarBuilder{
        return setTitle(title, mainColor.get())
    }

    fun setTitle(title: String, color: Int):IncludeTitleBarBuilder {
        // Example: after setMainColor(Color.WHITE), setTitle("Home") passes white and recolors;
        // with no main color set, 0 skips this and only the text changes.
        if(color != 0) {
            binding.tvTitle.setTextColor(color)
        }
        binding.tvTitle.text = title
        return this
    }

    fun setRight(title: String) : IncludeTitleBarBuilder{
        return setRight(title, mainColor.get())
    }

    fun setRight(title: String, color: Int) : IncludeTitleBarBuilder{
        if (color != 0) {
            binding.tvMenu.setTextColor(color)
        }
        binding.tvMenu.text = title
        return this

    }

    fun setOnRightClick(onClick: () -> Unit): IncludeTitleBarBuilder {
        // Each call replaces the previous listener on the menu text view.
        binding.tvMenu.setOnClickListener {
            onClick()
        }
        return this
    }

}
