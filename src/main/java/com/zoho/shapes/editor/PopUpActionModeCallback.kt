/*
 * Drives the editor's floating action-mode menu. When the mode is created, the pop_up_menu
 * resource is inflated and then trimmed or extended according to the menu style, the lock flags
 * and the clipboard contents. On a click, the current slide state's selection is scanned to find
 * the row and column of a selected table cell. Table insert items are handled here with a limit of
 * ten rows or columns, paste goes to the editor event listener, and every other item is passed to
 * the editable area.
 */
package com.zoho.shapes.editor

import android.content.ClipboardManager
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.zoho.shapes.R
import com.zoho.shapes.util.Constants
import com.zoho.shapes.view.TableView
import kotlin.jvm.internal.Ref

/**
 * isShapeLocked and shouldVisibleLock are read each time the menu is created, so callers can
 * change them after constructing this callback.
 */
class PopUpActionModeCallback internal constructor(private val menuStyle: PopUpMenuStyle, private val clipboardManager: ClipboardManager, private val isShapeLocked: Ref.BooleanRef, private val shouldVisibleLock: Ref.BooleanRef, private val edibalearea: EditableArea) : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // These stay zero when no table cell is selected, in which case the add actions below pass
        // index 0.
        var columnIndex = 0
        var rowIndex = 0
        var colCnt = 0
        var rowCnt = 0

        val curSlidestate = edibalearea.currentSlideState

        // If several selected tables qualify, the last one in the list sets the indices.
        for (shapeId in curSlidestate.selectedShapesList) {
            val bsv = edibalearea.getShapeByID(shapeId, false)
            if (bsv != null) {
                if (bsv is TableView) {
                    if (curSlidestate.isCellSelected) {
                        val v = edibalearea.getShapeByID((curSlidestate.cellSelectedList.first() as String).toString(), true)

                        val tableView:TableView = bsv

                        val colCount: Int = tableView.graphicFrame.obj.table.grid.colCount
                        val noOfRows: Int = tableView.graphicFrame.obj.table.getRowCount()

                        // position of the selected cell, counted row by row
                        val index: Int = tableView.indexOfChild(v) - 1

                        // Converts the flat child index to a grid position: with 4 columns, index
                        // 6 gives row 1, column 2.
                        rowIndex = index / colCount
                        columnIndex = index % colCount
                        colCnt = colCount
                        rowCnt = noOfRows
                    }
                }
            }
        }

        val id = item.itemId
        if (id == R.id.action_paste) {
            edibalearea.editorEventListener.pasteFromClipboard()
            return true
        } else if (id == R.id.action_addleft) {
            // A column is added only while the table has fewer than 10, but the click is reported
            // as handled either way.
            if (colCnt < 10)
                edibalearea.onTableEditActions(columnIndex, Constants.TableEditActions.ADD_COLUMN_LEFT)
            return true
        } else if (id == R.id.action_addright) {
            if (colCnt < 10)
                edibalearea.onTableEditActions(columnIndex, Constants.TableEditActions.ADD_COLUMN_RIGHT)
            return true
        } else if (id == R.id.action_addabove) {
            // A row is added only while the table has fewer than 10, but the click is reported as
            // handled either way.
            if (rowCnt < 10)
                edibalearea.onTableEditActions(rowIndex, Constants.TableEditActions.ADD_ROW_ABOVE)
            return true
        } else if (id == R.id.action_addbelow) {
            if (rowCnt < 10)
                edibalearea.onTableEditActions(rowIndex, Constants.TableEditActions.ADD_ROW_BELOW)
            return true
        }

        // Items not handled here go to the editable area, whose result becomes the handled flag
        // returned to the action mode.
        return edibalearea.onItemSelected(item)
    }

    /**
     * Inflates the full menu, then each style removes items that don't apply and reveals hidden
     * ones. findItem results are used without null checks, so the menu resource must contain every
     * ID looked up here.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        inflater.inflate(R.menu.pop_up_menu, menu)

        if (menuStyle == PopUpMenuStyle.SlidePopUp) {
            menu.removeItem(R.id.action_adjustReflectionEffect)
            menu.removeItem(R.id.action_adjustShadowEffect)
            // Paste is removed when there is no primary clip, or when that clip holds no items.
            if (!clipboardManager.hasPrimaryClip()) {
                menu.removeItem(R.id.action_paste)
            } else if (!(clipboardManager.getPrimaryClip()!!.itemCount > 0)) {
                menu.removeItem(R.id.action_paste)
            }
        } else if (menuStyle == PopUpMenuStyle.ShapePopUp) {
            menu.removeItem(R.id.action_addRow_Column)
            menu.findItem(R.id.action_replace_shape).isVisible = true
            // A locked shape loses its editing items and shows unlock in place of lock.
            if (isShapeLocked.element)  // if locked show unlock option
            {
                menu.removeItem(R.id.action_locked)
                menu.removeItem(R.id.action_copy)
                menu.removeItem(R.id.action_adjustReflectionEffect)
                menu.removeItem(R.id.action_adjustShadowEffect)
                menu.removeItem(R.id.action_paste)
                menu.removeItem(R.id.action_replace_shape)
                menu.findItem(R.id.action_unlocked).isVisible = true
            } else {
                menu.removeItem(R.id.action_unlocked)
                menu.findItem(R.id.action_locked).isVisible = true
            }

            // When the lock toggle should be hidden, both lock items are removed regardless of the
            // lock state.
            if (!shouldVisibleLock.element) {
                menu.removeItem(R.id.action_unlocked)
                menu.removeItem(R.id.action_locked)
            }
        } else if (menuStyle == PopUpMenuStyle.ImagePopUp) {
            menu.removeItem(R.id.action_addRow_Column)
            menu.findItem(R.id.action_openImage).isVisible = true
            menu.findItem(R.id.action_replace_shape).isVisible = true
            menu.findItem(R.id.action_reset_image).isVisible = true
            if (isShapeLocked.element)  // if locked show unlock option
            {
                menu.removeItem(R.id.action_openImage)
                menu.removeItem(R.id.action_copy)
                menu.removeItem(R.id.action_adjustReflectionEffect)
                menu.removeItem(R.id.action_adjustShadowEffect)
                menu.removeItem(R.id.action_paste)
                menu.removeItem(R.id.action_replace_shape)
                menu.removeItem(R.id.action_locked)
                menu.findItem(R.id.action_unlocked).isVisible = true
                menu.removeItem(R.id.action_reset_image)
            } else {
                menu.removeItem(R.id.action_unlocked)
                menu.findItem(R.id.action_locked).isVisible = true
            }
        } else if (menuStyle == PopUpMenuStyle.ChartPopUp) {
            menu.removeItem(R.id.action_copy)
            menu.removeItem(R.id.action_addRow_Column)
            menu.findItem(R.id.action_replace_shape).isVisible = true
            menu.findItem(R.id.action_adjust_chart).isVisible = true
        } else if (menuStyle == PopUpMenuStyle.TableCellPopUp) {
            // Table cell menus drop copy, paste and positioning and reveal the four insert items
            // handled in onActionItemClicked.
            menu.removeItem(R.id.action_copy)
            menu.removeItem(R.id.action_adjustShadowEffect)
            menu.removeItem(R.id.action_adjustReflectionEffect)
            menu.removeItem(R.id.action_paste)
            menu.removeItem(R.id.action_addRow_Column)
            menu.removeItem(R.id.action_replace_shape)
            menu.removeItem(R.id.action_reset_position)
            menu.findItem(R.id.action_addleft).isVisible = true
            menu.findItem(R.id.action_addright).isVisible = true
            menu.findItem(R.id.action_addabove).isVisible = true
            menu.findItem(R.id.action_addbelow).isVisible = true
        } else if (menuStyle == PopUpMenuStyle.RbShapePopUp) {
            menu.removeItem(R.id.action_copy)
            menu.removeItem(R.id.action_reset_position)
            menu.removeItem(R.id.action_addRow_Column)
            menu.findItem(R.id.action_replace_shape).isVisible = true
        } else if (menuStyle == PopUpMenuStyle.RbBoardPopUp) {
            menu.removeItem(R.id.action_adjustReflectionEffect)
            menu.removeItem(R.id.action_adjustShadowEffect)
            menu.removeItem(R.id.action_copy)
            menu.removeItem(R.id.action_reset_position)
            menu.removeItem(R.id.action_replace_shape)
            menu.findItem(R.id.action_addRow_Column).isVisible = true
        } else if (menuStyle == PopUpMenuStyle.WbShapePopUp) {
            menu.removeItem(R.id.action_copy)
            menu.removeItem(R.id.action_addRow_Column)
            menu.removeItem(R.id.action_reset_position)
            menu.findItem(R.id.action_replace_shape).isVisible = true
        } else if (menuStyle == PopUpMenuStyle.WbSlidePopUp) {
            menu.removeItem(R.id.action_adjustReflectionEffect)
            menu.removeItem(R.id.action_adjustShadowEffect)
            menu.removeItem(R.id.action_copy)
            menu.removeItem(R.id.action_reset_position)
            menu.removeItem(R.id.action_replace_shape)
            menu.findItem(R.id.action_paste).isVisible = true
        } else if (menuStyle == PopUpMenuStyle.TablePopUp) {
            // Table menus keep every other inflated item and only reveal the table adjustment
            // item.
            menu.findItem(R.id.action_adjust_table).isVisible = true
        }
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {}

    /**
     * Returning false tells the framework the menu was not changed, since all setup happens in
     * onCreateActionMode.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }
}
