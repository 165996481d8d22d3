package menu

import androidx.appcompat.widget.PopupMenu

/**
 * The popup-menu item click listener (androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener)
 * under the name the code uses; Java users implement it directly.
 */
interface MenuItemClickListener : PopupMenu.OnMenuItemClickListener
