package overlay

import android.view.View

/** A view to take out of its parent. */
class DetachableView(val view: View)
