// Stand-in for the shapes editor's constants (com.zoho.shapes.util.Constants): the table edit
// actions the tree's ViewEventType and PopUpActionModeCallback name, and the font weight names
// FontHandler lists. The editor engine is not in
// the tree.
package com.zoho.shapes.util

object Constants {
    const val THIN = "Thin"
    const val EXTRA_LIGHT = "Extra Light"
    const val LIGHT = "Light"
    const val NORMAL = "Normal"
    const val MEDIUM = "Medium"
    const val SEMI_BOLD = "Semi Bold"
    const val BOLD = "Bold"
    const val HEAVY = "Heavy"
    const val BLACK = "Black"

    enum class TableEditActions {
        ADD_COLUMN_LEFT,
        ADD_COLUMN_RIGHT,
        ADD_ROW_ABOVE,
        ADD_ROW_BELOW
    }
}
