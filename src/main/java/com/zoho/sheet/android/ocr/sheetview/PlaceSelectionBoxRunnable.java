/*
 * Positions the selection box over the current selection range, 50 ms after revealScannedText
 * posts it. The box is sized from the range's screen bounds plus the handle diameter. Afterwards
 * it either shows the bottom sheet or restores the saved edit mode, depending on the grid state.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.RectF;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.View;

class PlaceSelectionBoxRunnable implements Runnable {
    final SheetViewActivity activity;

    public PlaceSelectionBoxRunnable(SheetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextLayoutManager manager = activity.textLayoutManager;
        Log.d(TextLayoutManager.TAG, "placeSelectionBox: " + manager.gridManager.getRowCount());
        if (!manager.gridManager.isScrolling()) {
            SelectionManager sm = manager.selectionManager;
            RectF rect = sm.manager.gridManager.getRangeBounds(sm.curRange);
            Log.d(SelectionManager.TAG, "initializeSelectionBox: left=" + rect.left + " top=" + rect.top +
                    " bottom=" + rect.bottom + " right=" + rect.right);
            if (!rect.isEmpty()) {
                Util.showSelectionHandles((LayerDrawable) sm.selectionBox.getBackground());
                // The box is one handle diameter larger than the range and shifted half a diameter
                // up and left, so the handles sit centered on the corners. For example, bounds
                // 100,50 to 300,120 with diameter 24 give a 224x94 box at x 88, y 38.
                sm.selectionBox.getLayoutParams().width = Math.round(rect.right - rect.left) + sm.diameter;
                sm.selectionBox.getLayoutParams().height = Math.round(rect.bottom - rect.top) + sm.diameter;
                sm.selectionBox.setX(rect.left - sm.diameter / 2.0f);
                sm.selectionBox.setY(rect.top - sm.diameter / 2.0f);
                sm.selectionBox.setVisibility(View.VISIBLE);
                sm.setContentVisible(true);
                sm.selectionBox.requestLayout();
                if (CompatUtil.isRecyclerView) {
                    // Loads the entry at position spanCount + 1 of getSelectedRanges into the
                    // editor and puts the cursor at its end; with 3 columns that is index 4.
                    int index = sm.manager.gridManager.getSpanCount() + 1;
                    String text = (String) sm.manager.gridManager.getSelectedRanges().get(index);
                    sm.manager.gridManager.getEditor().setText(text);
                    sm.manager.gridManager.getEditor().setSelection(text.length());
                }

            }
            // A multi-cell range makes the grid editable even when its bounds were empty.
            if (!manager.selectionManager.curRange.isSingleCell()) {
                manager.gridManager.setEditable(true);
            }
        } else activity.textLayoutManager.selectionManager.selectionBox.setVisibility(View.GONE);
        // savedInstanceState holds the is_in_edit_mode flag written by onSaveInstanceState. It is
        // null on a fresh start or after handleBackPress, so edit mode is then not restored.
        if (activity.textLayoutManager.gridManager.isScrolling())
            activity.bottomSheetManager.show();
        else if (activity.savedInstanceState != null && activity.savedInstanceState.getBoolean("is_in_edit_mode")) {
            activity.textLayoutManager.gridManager.setLastEdited();
            activity.textLayoutManager.gridManager.invalidateGrid();
        }
    }
}
