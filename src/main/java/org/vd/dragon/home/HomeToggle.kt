/*
 * Turns the thumb into a vertical drag switch: moves drag the thumb and its icon between an off
 * offset of zero and an on offset 85 dp up, clamped to that range. On release, an end within 10 dp
 * is snapped to, which sets the state, loads the matching icon and notifies the listener.
 * Otherwise the thumb animates back to the end of the current state while touches are ignored.
 * init must run before touches are handled.
 */
package org.vd.dragon.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import coil.load

import com.aldavio.base.ext.dp

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.abs

import org.vd.dragon.R
import org.vd.dragon.databinding.IncludeHomeToggleBinding

import sim.v.core.libs.ILogger
import sim.v.core.libs.SimLog

class HomeToggle(private val binding: IncludeHomeToggleBinding) {

    private val log: ILogger by lazy { SimLog.create("HomeToggle") }
    private val touchSlop by lazy {
        ViewConfiguration.get(binding.root.context).scaledTouchSlop
    }

    /**
     * Y of the down event in the thumb's own coordinates; move and up events measure their
     * distance from it.
     */
    private val pressY = AtomicReference<Float>(0f)
    private val isToggle = AtomicBoolean(false)
    private val isAnimating = AtomicBoolean(false)

    private var onToggleListener: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * Offsets are translationY values; ON_DIS is negative, so "on" sits above "off".
         */
        private val OFF_DIS = 0f.dp
        private val ON_DIS = (-85f).dp
        private val TOGGLE_UP_DIS = (10f).dp
    }

    fun init() {
        binding.ivToggleThumb.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onPressDown(view, event)
                MotionEvent.ACTION_MOVE -> onPressMove(view, event)
                MotionEvent.ACTION_UP -> onPressUp(view, event)
                // A cancelled gesture puts the thumb back at the offset of the stored state unless
                // an animation is running.
                MotionEvent.ACTION_CANCEL -> if (!isAnimating.get()) toggle(isToggle.get())
            }
            // Consuming every event keeps the move and up events of the gesture coming to this
            // view.
            true
        }
    }

    private fun onPressDown(v: View, event: MotionEvent) {
        if (isAnimating.get()) {
            return
        }
        pressY.set(event.y)
    }

    private fun onPressMove(v: View, event: MotionEvent) {
        if (isAnimating.get()) {
            return
        }
        val moveY = event.y - pressY.get()
        // Moves shorter than the system touch slop leave the thumb where it is, so a tap does not
        // shift it.
        if (abs(moveY) < touchSlop) {
            return
        }
        // For example, with v.y at 85 dp and moveY at -20 dp, willTo is 85 - 20 - 85 = -20 dp,
        // inside the range and kept as is.
        val willTo = v.y + moveY + (ON_DIS)
        var tarY = if (willTo > OFF_DIS) {
            OFF_DIS
        } else if (willTo < ON_DIS) {
            ON_DIS
        } else {
            willTo
        }

        // Thumb and icon always get the same offset so they move as one.
        binding.ivToggleThumb.translationY = tarY
        binding.ivThumbIcon.translationY = tarY
    }

    private fun onPressUp(v: View, event: MotionEvent) {
        if (isAnimating.get()) {
            return
        }
        val moveY = v.y + (event.y - pressY.get())
        // Snap to an end position when released within TOGGLE_UP_DIS of it
        var tarY = moveY.let {
            val moveTo = moveY + ON_DIS
            // With moveTo at -5 dp, -5 + 10 > 0 gives OFF_DIS; at -80 dp, -80 - 10 < -85 gives
            // ON_DIS; at -40 dp neither holds.
            if (moveTo + TOGGLE_UP_DIS > OFF_DIS) {
                OFF_DIS
            } else if (moveTo - TOGGLE_UP_DIS < ON_DIS) {
                ON_DIS
            } else {
                moveTo
            }
        }
        // Reaching an end commits that state even when it equals the current one.
        if (tarY == OFF_DIS) {
            onToggleChange(false)
        } else if (tarY == ON_DIS) {
            onToggleChange(true)
        } else {
            // A release between the ends runs for 100 ms from the release offset back to the end
            // of the current state; isToggle is not changed.
            val animator = ValueAnimator.ofFloat(moveY + ON_DIS, if (!isToggle.get()) OFF_DIS else ON_DIS)
            animator.duration = 100L
            animator.addUpdateListener {
                val v = it.animatedValue as Float
                binding.ivToggleThumb.translationY = v
                binding.ivThumbIcon.translationY = v
            }
            animator.addListener(object : Animator.AnimatorListener {
                // isAnimating is set when the animation starts and cleared by the second listener
                // when it ends, so touch handlers return early in between.
                override fun onAnimationStart(animation: Animator) {
                    isAnimating.set(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating.set(false)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            animator.start()
        }
    }

    /**
     * The views are updated before the listener runs, so the listener sees the new state.
     */
    private fun onToggleChange(on: Boolean) {
        toggle(on)
        onToggleListener?.invoke(on)
        log.d("onToggleChange:${on}")
    }

    private fun showToggleOn() {
        binding.ivThumbIcon.load(R.drawable.toggle_on)
        binding.ivToggleThumb.translationY = ON_DIS
        binding.ivThumbIcon.translationY = ON_DIS
    }

    private fun showToggleOff() {
        binding.ivThumbIcon.load(R.drawable.toggle_off)
        binding.ivToggleThumb.translationY = OFF_DIS
        binding.ivThumbIcon.translationY = OFF_DIS
    }

    /**
     * Sets state, icon and offsets without calling the listener, so callers can set the initial
     * state silently.
     */
    fun toggle(toggle: Boolean) {
        isToggle.set(toggle)
        if (toggle) {
            showToggleOn()
        } else {
            showToggleOff()
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun onToggleListener(listener: (Boolean) -> Unit) {
        onToggleListener = listener
    }
}
