package widget

import android.content.Context
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper

/** An update posted to run once. */
fun interface ScheduledUpdate {
    fun perform()
}

/** A view hosting a layout tree, measured and laid out in one pass when a pass is pending. */
abstract class LayoutOwnerView(context: Context) : ViewGroup(context) {
    abstract val layoutDelegate: LayoutDelegate
    var pendingMeasureAndLayout = false

    abstract fun checkForSemanticsChanges()
}

/** Measures and lays out the pending nodes of a layout tree. */
fun interface LayoutDelegate {
    fun measureAndLayout(sendPointerUpdate: Boolean): Boolean
}

/**
 * Settles a sheet towards [targetState] with [dragHelper]; [settlePosted] is set while a step is
 * posted.
 */
abstract class SettlingTracker(val behaviorRef: Any, val dragHelper: ViewDragHelper?, var targetState: Int) {
    var settlePosted = false

    abstract fun continueSettling(targetState: Int)

    /** Puts the sheet in [state] once settling ends. */
    abstract fun setStateInternal(state: Int)
}
