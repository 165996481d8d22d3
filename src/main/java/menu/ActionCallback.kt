package menu

/**
 * A no-argument action run back on its owner (e.g. resetting a screen's search icon).
 */
fun interface ActionCallback {
    fun onAction()
}
