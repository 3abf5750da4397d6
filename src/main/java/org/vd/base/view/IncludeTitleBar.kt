/*
 * Each init call wraps the given IncludeTitleBarBinding in a new IncludeTitleBarBuilder.
 */
package org.vd.base.view

import org.vd.dragon.databinding.IncludeTitleBarBinding

object IncludeTitleBar {

    fun init(binding: IncludeTitleBarBinding): IncludeTitleBarBuilder {
        return IncludeTitleBarBuilder(binding)
    }

}
