package com.zoho.android.documentscanner.interfaces

/**
 * The host of the home screen's fragments: the fragments refresh the menu, clear or leave
 * selection, and swap the toolbar's drawer and back icons through it.
 */
interface AllFragInterface {
    fun refreshFragment()
    fun onBackArrowShown(listener: ZNAnimationListener)
    fun clearSelection()
    fun setSelectionMode(isSelectionMode: Boolean)
    fun notifyOptionsMenuCreated()
    fun showBackNavigationIcon()
    fun showDrawerNavigationIcon()
    fun showHamburgerFromBackArrow(shouldShowDrawerIcon: Boolean)
}
