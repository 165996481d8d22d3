/*
 * Moves and shrinks a FrameLayout inside a CoordinatorLayout as its AppBarLayout dependency
 * scrolls, sliding it from its laid-out spot toward a final spot within the action bar. The
 * constructor reads the action bar size, the final avatar size and the styled final X position.
 * The first dependency callback captures the child's starting position and size. Each callback
 * then turns the app bar's vertical position into a collapse percentage and interpolates position
 * and size linearly from it. Setting shouldRefresh back to true makes the next callback recompute
 * the distances from the current app bar height.
 */
package com.zoho.sign.sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.dpToPx

/**
 * context must be non-null, since the superclass call uses context!! and throws otherwise.
 */
class ProfileAvatarBehaviour(val context: Context?, attrs: AttributeSet?)
    : CoordinatorLayout.Behavior<FrameLayout>(context!!, attrs) {

    var shouldRefresh = true

    private var initialHeight: Float = 0.0F
    private var finalPositionX: Float = 0.0F
    private var finalPositionY: Float = 0.0F
    private var actionBarSize: Float = 0.0F
    private var avatarFinalHeight: Float = 0.0F

    private var initialPositionX: Float = 0.0F
    private var initialPositionY: Float = 0.0F
    private var moveDistance: Float = 0.0F
    private var reduceDistance: Float = 0.0F
    private var moveX: Float = 0.0F
    private var moveY: Float = 0.0F

    private var isInitialized = false
    private var appBarHeight = 0F

    override fun layoutDependsOn(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    init {
        val typedArray : TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.ProfileAvatarBehavior)
        actionBarSize = this@ProfileAvatarBehaviour.getDimension(R.dimen.signSdkDefaultActionBarSize) ?: 0F
        avatarFinalHeight = this@ProfileAvatarBehaviour.getDimension(R.dimen.signSdkProfileToolbarPicSize) ?: 0F
        // Centres the shrunken avatar vertically within the action bar height.
        finalPositionY = (actionBarSize - avatarFinalHeight) / 2

        finalPositionX = typedArray?.getDimension(R.styleable.ProfileAvatarBehavior_finalPositionX, 0F) ?: 0F

        typedArray?.recycle()
    }

    /**
     * Follows the resource through the current theme when its value is an attribute reference;
     * returns null when context is null.
     */
    private fun getDimension(id: Int): Float? {
        val outValue = TypedValue()
        context?.resources?.getValue(id, outValue, true)
        return if (outValue.type == TypedValue.TYPE_ATTRIBUTE) {
            val value = context?.theme?.obtainStyledAttributes(intArrayOf(outValue.data))
            value?.getDimension(0, 0F)
                .also {
                    value?.recycle()
                }
        } else {
           context?.resources?.getDimension(id)
        }
    }

    private fun initProperties(child: FrameLayout, dependency: View) {
        //defining initial and final values
        if (!isInitialized) {
            isInitialized = true
            initialPositionX = child.x
            initialPositionY = child.y
            initialHeight = child.height.toFloat()
        }

        if (shouldRefresh) {
            appBarHeight = dependency.height.toFloat()
            moveDistance = appBarHeight - actionBarSize
            reduceDistance = initialHeight - avatarFinalHeight
            moveX = initialPositionX - finalPositionX
            moveY = initialPositionY - finalPositionY
        }

        shouldRefresh = false
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        initProperties(child, dependency)
        // Bottom edge of the app bar; dependency.y goes negative as the bar scrolls up.
        var currentYPosition = dependency.y + appBarHeight
        if(dependency.y != 0F){
            currentYPosition -= 8.dpToPx()
        }

        // Clamping here caps the collapse at 100%, so the avatar never shrinks below
        // avatarFinalHeight.
        if (currentYPosition < actionBarSize) {
            currentYPosition = actionBarSize
        }

        // With appBarHeight 200 and actionBarSize 56, moveDistance is 144; currentYPosition 128
        // gives (200-128)/144*100 = 50%, so with initialHeight 100 and avatarFinalHeight 40 the
        // size becomes 100 - 30 = 70.
        val collapsedPercentage = (appBarHeight - currentYPosition) / moveDistance * 100
        val sizeReduction = collapsedPercentage / 100 * reduceDistance

        val layoutParams: CoordinatorLayout.LayoutParams = child.layoutParams as CoordinatorLayout.LayoutParams

        val xTranslation = moveX * collapsedPercentage / 100
        val yTranslation = collapsedPercentage * moveY / 100

        child.x = initialPositionX - xTranslation
        child.y = initialPositionY - yTranslation

        // Both sides come from initialHeight, keeping the view square.
        layoutParams.width = (initialHeight - sizeReduction).toInt()
        layoutParams.height = (initialHeight - sizeReduction).toInt()

        child.layoutParams = layoutParams

        return true
    }
}
