// Stand-in for the shapes editor's constants (com.zoho.shapes.util.Constants): the table edit
// actions the tree's ViewEventType and PopUpActionModeCallback name. The editor engine is not in
// the tree.
package com.zoho.shapes.util

object Constants {
    enum class TableEditActions {
        ADD_COLUMN_LEFT,
        ADD_COLUMN_RIGHT,
        ADD_ROW_ABOVE,
        ADD_ROW_BELOW
    }
}
