package activityinit

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * Set-up every SDK screen gets once its base onCreate has run: the window is laid out edge to
 * edge, and each screen pads its root back by the system bar insets (applySystemBarInsets).
 */
object ActivityInitializer {

    fun init(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}
