/*
 * Base for loading dialogs that cannot be cancelled, fill the screen and stay visible for a
 * minimum time. show records the start time, and initData reads the minimum from the "minShowTime"
 * argument. Both dismissal paths wait out the remaining time before calling BaseDialog.dismiss.
 */
package org.vd.base.lib

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.aldavio.base.base.BaseDialog
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseLoadDialog<VB : ViewBinding> : BaseDialog<VB>() {
    private val minShowTime = AtomicLong(0)
    private val startTime = AtomicLong(0)

    override fun isCancelable(): Boolean = false

    override fun outsideCancel(): Boolean = false

    override fun isFullHeight(): Boolean = true

    override fun isFullWidth(): Boolean = true

    override fun initData() {
        minShowTime.set(arguments?.getLong("minShowTime", 0) ?: 0)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        startTime.set(System.currentTimeMillis())
        super.show(manager, tag)
    }

    /**
     * Suspends the caller for the rest of the given minimum and ignores the stored one; for
     * example, a minimum of 500 with 200 elapsed delays 300.
     */
    suspend fun dismissMinShow(minShowTime: Long = 0) {
        val current = System.currentTimeMillis() - startTime.get()
        if (current >= minShowTime) {
            super.dismiss()
        } else {
            delay(minShowTime - current)
            super.dismiss()
        }
    }

    override fun dismiss() {
        val current = System.currentTimeMillis() - startTime.get()
        if (current > minShowTime.get()) {
            super.dismiss()
        } else {
            // Runs in the view lifecycle scope, so the delayed dismiss is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(minShowTime.get() - current)
                super.dismiss()
            }
        }
    }

    override fun initView() {}
}
