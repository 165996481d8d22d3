package com.zoho.android.documentscanner.compose.elements

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The rootView slot holds a callback for kind 0 and a View for kind 1. The casts in onGlobalLayout
 * depend on which constructor was used.
 */
class KeyboardLayoutListener private constructor(
    private val kind: Int,
    private val view: View,
    private val rootView: Any
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The arguments are stored in swapped order: the View becomes view and the callback fills
     * rootView.
     */
    constructor(callback: MutableState<Boolean>, rootView: View) : this(
        0,
        rootView,
        callback
    )

    constructor(view: View, rootView: View) : this(1, view, rootView)

    override fun onGlobalLayout() {
        when (kind) {
            0 -> (rootView as MutableState<Boolean>).value = view.isKeyboardVisible()
            1 -> {
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val screenHeight = view.height
                // For example, a view height of 2000 with a frame bottom of 1400 gives a
                // keypadHeight of 600. That is above 300, so the peek height becomes 1400.
                val keypadHeight = screenHeight - rect.bottom

                // The keyboard counts as shown when it covers more than 15% of the view
                if (keypadHeight > screenHeight * 0.15) {
                    // BottomSheetBehavior.from throws when the parent's layout params carry no
                    // BottomSheetBehavior.
                    BottomSheetBehavior.from((rootView as View).parent as View)
                        .setPeekHeight(screenHeight - keypadHeight)
                }
            }
        }
    }
}
