/*
 * Click handler that, when the current range is reported as merged, drops every merge-list entry
 * equal to it, then passes a count derived from the selection and the range size to setZoom.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.view.View;

import java.util.Iterator;

class SelectionManager$2 implements View.OnClickListener {
    final SelectionManager selectionManager;

    public SelectionManager$2(SelectionManager manager) {
        selectionManager = manager;
    }

    @Override
    public final void onClick(View view) {
        MenuActionsNew menuActions = selectionManager.menuActions;
        if (menuActions.manager.gridManager.getMergeRangeManager().isInMergedRange(menuActions.selectionManager.curRange)) {
            MergeRangeManager manager = menuActions.manager.gridManager.getMergeRangeManager();
            Range curRange = menuActions.selectionManager.curRange;
            // Iterator.remove lets entries be deleted during the walk without a
            // ConcurrentModificationException, and duplicate matches are all removed.
            Iterator<Range> iterator = manager.mergeList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isSameRange(curRange)) {
                    iterator.remove();
                }
            }
        }
        GridController gridManager = menuActions.manager.gridManager;
        int selectedCount = gridManager.getSelectedCount();
        int columns = menuActions.selectionManager.curRange.columnCount();
        // For a 2×3 range and a selected count of 10, the value is 10 - (6 - 1) = 5.
        gridManager.setZoom(selectedCount - (menuActions.selectionManager.curRange.rowCount() * columns - 1));
    }
}
