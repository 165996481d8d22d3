/*
 * Turns gestures on the table grid into selection and edit actions. A press records which
 * selection point, if any, lies under the finger. A single tap moves the selection box to the
 * tapped range and loads that cell's text into the formula bar. A double tap enters edit mode on
 * the cell from the last single tap. The meta field carries the cell found by the latest single
 * tap into onDoubleTap, and every other change lands on the shared GridManager2 and its
 * SelectionManager.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.sheet.android.tableview.model.CellMeta;

class CellGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final GridManager2 manager;
    /**
     * Cell found under the latest single tap; onDoubleTap reads it again, so a double tap depends
     * on a single tap having set it first.
     */
    CellMeta meta;

    public CellGestureListener(GridManager2 gridManager) {
        this.manager = gridManager;
    }

    /**
     * Hides any open context menu and passes the press and the current range to the resolver's
     * getPointAt; TouchEventHandler treats a current point other than -1 as a drag of the
     * selection. Returning true keeps the gesture detector reporting the rest of the gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        SelectionManager selectionManager = this.manager.textLayoutManager.selectionManager;
        selectionManager.hideContextMenu();
        selectionManager.resolver.getPointAt(selectionManager.curRange, e);
        return true;
    }

    /**
     * Returns false and changes nothing when no range resolves at the tap. Both branches of the
     * same-range check set tapped, so any resolved range counts as a tap. Tapping the range that
     * is already selected, outside edit mode, also opens the context menu, with its first flag
     * true only when that range covers more than one cell.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        boolean tapped = false;
        SelectionManager selectionManager = this.manager.textLayoutManager.selectionManager;
        Range range = selectionManager.resolver.resolveRangeAt(e);
        Log.d(SelectionManager.TAG, "onTap: " + e.getAction() + " " + range);
        if (range != null) {
            if (range.isSameRange(selectionManager.curRange) && !TextLayoutManager.isInEditMode()) {
                Log.d(SelectionManager.TAG, "onTap: showing context menu");
                selectionManager.showContextMenu2(!selectionManager.curRange.isSingleCell(), false);
                tapped = true;
            }else{
                tapped = true;
            }
            // curRange is replaced before its bounds are read, so the box is laid out around the
            // tapped cells; the last two bounds are truncated to int for the layout call.
            selectionManager.curRange = range;
            float[] rect = selectionManager.resolver.getRangeBounds(range);
            selectionManager.layoutSelectionBox(rect[0], rect[1], (int) rect[2], (int) rect[3]);
            selectionManager.setContentVisible(false);
            int row = selectionManager.curRange.stRow;
            Util.showSelectionHandles((LayerDrawable) selectionManager.selectionBox.getBackground());
            selectionManager.selectionBox.requestLayout();
            // The resolver is reset once the tap has been applied to the selection.
            selectionManager.resolver.reset();
        }
        if (tapped) {
            // The cell is looked up from the raw touch coordinates, separately from the resolved
            // range.
            meta = manager.tabularView.getCellAt(e.getX(), e.getY());
            if (!TextLayoutManager.isInEditMode()) {

                // Outside edit mode the bar shows the cell's text but stays unfocused;
                // setEditable(false) leaves it enabled at full opacity.
                manager.setEditable(false);
                manager.formulaBar.setText(meta.getContent().value.toString());
                manager.formulaBar.clearFocus();
            } else {
                // In edit mode, tapping another cell moves editing to it. lastEditedCell is
                // cleared first so FormulaBarTextWatcher skips the setText below and doesn't copy
                // the new text into the old cell. It is then set to the new cell, with the cursor
                // placed at the end.
                manager.lastEditedCell = null;
                this.manager.textLayoutManager.selectionManager.hideHandles();
                manager.formulaBar.setText(meta.getContent().value.toString());
                manager.formulaBar.setSelection(meta.getContent().value.length());
                manager.lastEditedCell = meta;
                Bundle bundle = new Bundle();
                bundle.putString("RANGE", manager.lastEditedCell.getRow() + " " + manager.lastEditedCell.getColumn());
                OcrAnalytics.broadcastEvent(manager.activity, "TAPPED_ON_ANOTHER_CELL_UNDER_EDIT_MODE", bundle);
            }
            // In both modes the tapped cell becomes the selected cell and its details are shown in
            // the bottom sheet.
            manager.lastSelectedCell = meta;
            this.manager.activity.bottomSheetManager.showCellDetails(meta);
        }
        return tapped;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Dismisses a pending snackbar, marks the cell from the last single tap as the one being
     * edited and calls invalidateGrid, which turns on edit mode and focuses the formula bar with
     * the keyboard.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        SelectionManager selectionManager = this.manager.textLayoutManager.selectionManager;
        MenuActionsNew menuActionsNew = selectionManager.menuActions;
        // Dismiss the snackbar if it is shown or queued
        Snackbar snackbar = menuActionsNew.snackbar;
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.dismiss();
        }
        manager.lastEditedCell = meta;
        manager.invalidateGrid();
        Bundle bundle = new Bundle();
        bundle.putString("RANGE", manager.lastEditedCell.getRow() + " " + manager.lastEditedCell.getColumn());
        OcrAnalytics.broadcastEvent(manager.activity, "CELL_DOUBLE_TAPPED", bundle);
        return true;
    }

}
