/*
 * Intercepts raw touches on the table so a drag resizes the selection box and, on release, opens a
 * context menu whose merge and unmerge options fit the new selection. A move counts as a drag only
 * when the resolver reports a current point other than -1, which follows the press
 * CellGestureListener.onDown passes to getPointAt. A lift after a drag sets the menu flags, resets
 * the resolver and clears the drag flags; a lift with no drag only clears isScrolling. The method
 * returns true only for a drag move or for the lift that ends a drag.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.util.Log;
import android.view.MotionEvent;

import com.zoho.sheet.android.tableview.TabularView;

class TouchEventHandler implements TabularView.TouchEventCallback {
    private final GridManager2 manager;

    public TouchEventHandler(GridManager2 manager) {
        this.manager = manager;
    }

    @Override
    public boolean interceptTouch(MotionEvent event) {
        Log.d(GridManager2.TAG, "onTouchEvent: " + event.getAction());
        // Masking drops the pointer index bits, so actions are compared by type alone.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_MOVE &&
                manager.textLayoutManager.selectionManager.resolver.getCurrentPoint() != -1) {
            SelectionManager selectionManager = manager.textLayoutManager.selectionManager;
            // During a drag the resolver recomputes curRange from the event, the box is redrawn
            // with its content shown, and the bar is disabled through setEditable(true) until the
            // lift.
            selectionManager.resolver.resolveRange(selectionManager.curRange, event);
            selectionManager.updateSelectionBox();
            selectionManager.setContentVisible(true);
            manager.isSelectionBoxMoving = true;
            manager.setEditable(true);
            return manager.isSelectionBoxMoving;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (manager.isSelectionBoxMoving) {
                SelectionManager selectionManager = manager.textLayoutManager.selectionManager;
                String tag = SelectionManager.TAG;
                Log.d(tag, "onUp: ");
                // Decide which of merge / unmerge the context menu offers for the released selection
                if (CompatUtil.isRecyclerView) {
                    // When the selection starts on row 0, neither option is offered.
                    Range curRange = selectionManager.curRange;
                    if (curRange.stRow == 0) {
                        selectionManager.showContextMenu2(false, false);
                    } else if (curRange.stCol == 0) {
                        boolean unmergeEnabled;
                        // When the selection starts in column 0, a single-row range offers unmerge
                        // if its copy moved to start one column right lies in a merged range, e.g.
                        // row 3 columns 0 to 4 is checked as columns 1 to 4. A multi-row range
                        // offers no unmerge.
                        if (curRange.rowCount() == 1) {
                            MergeRangeManager mergeRangeManager = selectionManager.manager.gridManager.getMergeRangeManager();
                            Range current = selectionManager.curRange;
                            // A copy is built so that shifting its start column leaves curRange
                            // itself unchanged.
                            Range range = new Range();
                            range.stRow = current.stRow;
                            range.stCol = current.stCol;
                            range.enRow = current.enRow;
                            range.enCol = current.enCol;
                            range.stCol = selectionManager.curRange.stCol + 1;
                            unmergeEnabled = mergeRangeManager.isInMergedRange(range);
                        } else {
                            unmergeEnabled = false;
                        }
                        boolean mergeEnabled = false;
                        // Merge is offered only when unmerge isn't, the range is a single row and
                        // it overlaps none of the existing merged ranges.
                        if (!unmergeEnabled && selectionManager.curRange.rowCount() == 1) {
                            MergeRangeManager mergeRangeManager = selectionManager.manager.gridManager.getMergeRangeManager();
                            Range current = selectionManager.curRange;
                            mergeEnabled = true;
                            for (Range mergedRange : mergeRangeManager.mergeList) {
                                if (current.intersects(mergedRange)) {
                                    mergeEnabled = false;
                                    break;
                                }
                            }
                        }
                        selectionManager.showContextMenu2(mergeEnabled, unmergeEnabled);
                    } else {
                        // Elsewhere, a single row lying in a merged range offers unmerge, any
                        // other single row offers merge, and a multi-row range offers neither.
                        boolean unmergeEnabled = curRange.rowCount() == 1
                                && selectionManager.manager.gridManager.getMergeRangeManager().isInMergedRange(selectionManager.curRange);
                        Log.d(tag, "onUp: unmergeEnabled " + unmergeEnabled);
                        selectionManager.showContextMenu2(!unmergeEnabled && selectionManager.curRange.rowCount() == 1, unmergeEnabled);
                    }
                } else {
                    Log.d(tag, "onUp: new grid");
                    // Outside that mode, merge is offered whenever unmerge isn't, including for
                    // multi-row ranges.
                    boolean unmergeEnabled = selectionManager.curRange.rowCount() == 1
                            && selectionManager.manager.gridManager.getMergeRangeManager().isInMergedRange(selectionManager.curRange);
                    selectionManager.showContextMenu2(!unmergeEnabled, unmergeEnabled);
                }
                // Once the menu is chosen, the resolver is reset and both flags are cleared, so a
                // later lift without a drag falls through to the isScrolling branch.
                selectionManager.resolver.reset();
                selectionManager.setContentVisible(true);
                manager.isItemReordering = false;
                manager.isSelectionBoxMoving = false;
                return true;
            } else {
                // A plain lift ends a scroll that GestureCompleteHandler started.
                manager.isScrolling = false;
            }
        }
        return false;

    }
}
