/*
 * Updates drawables or an app bar on each animation frame for one of two transitions, chosen once
 * by whichever constructor built the instance. Each constructor stores its arguments in five
 * untyped slots and fixes kind. onAnimationUpdate reads kind and casts the slots back to the types
 * its branch expects. The animator's animated value must be a Float, used as the fraction.
 */
package com.zoho.android.documentscanner.scanengine

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import com.google.android.material.appbar.AppBarLayout
import api.responsemeta.m

/**
 * Animator updates for two transitions, chosen by [kind]:
 *  - 0: moves [arg0]'s bounds from the rect [arg2] to the rect [arg3] and fades out [arg4].
 *  - 1: blends an [AppBarLayout]'s background between two colours.
 */
class TransitionUpdater : ValueAnimator.AnimatorUpdateListener {
    /**
     * Set only by the constructors, to 0 or 1, and any value other than 0 takes the else branch.
     */
    private val kind: Int
    /**
     * What each slot holds depends on kind, and a null slot makes the matching non-null cast in
     * onAnimationUpdate throw.
     */
    private val arg0: Any?
    private val arg1: Any?
    private val arg2: Any?
    private val arg3: Any?
    private val arg4: Any?

    internal constructor(scrim: BitmapDrawable?, snapshot: EngineCameraView?, frameRect: Rect?, slotRect: Rect?, pill: BitmapDrawable?) {
        kind = 0
        arg0 = scrim
        arg1 = snapshot
        arg2 = frameRect
        arg3 = slotRect
        arg4 = pill
    }

    internal constructor(
        window: AppBarLayout?,
        fromColour: ColorStateList?,
        toColour: ColorStateList?,
        bg: U8.g_2?,
        defaultColor: Int?,
    ) {
        kind = 1
        arg0 = window
        arg1 = fromColour
        arg2 = toColour
        arg3 = bg
        arg4 = defaultColor
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Fraction t: at 0 the bounds equal frameRect and the pill is opaque (alpha 255),
                // and at 1 they equal slotRect and the alpha is 0.
                val it = animation.animatedValue as Float
                val left1 = (arg2 as Rect).left
                val left3 = (arg3 as Rect).left
                // Each edge is from + (to - from) * t, truncated by toInt, so a top edge going
                // from 100 to 300 at t = 0.25 gives 150.
                val top1 = ((arg3 as Rect).top - arg2.top) * it + arg2.top
                val right1 = ((arg3 as Rect).right - arg2.right) * it + arg2.right
                val bottom1 = ((arg3 as Rect).bottom - arg2.bottom) * it + arg2.bottom
                val l = (left3 - left1) * it + left1
                (arg0 as BitmapDrawable).setBounds(l.toInt(), top1.toInt(), right1.toInt(), bottom1.toInt())
                (arg4 as BitmapDrawable).alpha = (255 * (1 - it)).toInt()
            }

            else -> {
                val layout = arg0 as AppBarLayout
                val frac = animation.animatedValue as Float
                val colour = m.e((arg1 as ColorStateList).defaultColor, frac, (arg2 as ColorStateList).defaultColor)
                val tintList = ColorStateList.valueOf(colour)
                val background = arg3 as U8.g_2
                background.k(tintList)
                if (layout.C != null) {
                    val original = layout.H
                    // The tint is applied only when layout.H is non-null and equals the
                    // defaultColor given at construction, so a null defaultColor never matches.
                    if (original != null && original == arg4 as Int?) {
                        layout.C.setTint(colour)
                    }
                }
                val listeners = layout.y
                if (!listeners.isEmpty()) {
                    for (listener in listeners) {
                        if (listener != null) {
                            throw ClassCastException()
                        }
                        if (background.a.c != null) {
                            throw NullPointerException()
                        }
                    }
                }
            }
        }
    }
}
