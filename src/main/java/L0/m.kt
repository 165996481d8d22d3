package L0

import android.view.accessibility.AccessibilityManager

/**
 * Follows whether accessibility is enabled; [b] follows touch exploration and [c] (API 33) the
 * enabled services, when they are registered too.
 */
class m : AccessibilityManager.AccessibilityStateChangeListener {
    @Volatile var enabled = false
    var b: AccessibilityManager.TouchExplorationStateChangeListener? = null
    var c: AccessibilityManager.AccessibilityServicesStateChangeListener? = null

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        this.enabled = enabled
    }
}
