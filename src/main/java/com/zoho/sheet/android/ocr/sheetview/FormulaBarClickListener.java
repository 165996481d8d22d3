/*
 * Starts editing the selected cell when the formula bar is tapped outside edit mode; taps made
 * while already editing do nothing.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class FormulaBarClickListener implements View.OnClickListener {
    private final GridManager2 manager;
    private final SheetViewActivity activity;
    private final TextLayoutManager textLayoutManager;

    public FormulaBarClickListener(GridManager2 manager, TextLayoutManager textLayoutManager, SheetViewActivity sheetViewActivity) {
        this.manager = manager;
        this.textLayoutManager = textLayoutManager;
        this.activity = sheetViewActivity;
    }

    @Override
    public void onClick(View view) {
        if (!TextLayoutManager.isInEditMode()) {
            MenuActionsNew menuActionsNew = textLayoutManager.selectionManager.menuActions;
            // Dismiss the snackbar if it is shown or queued
            Snackbar snackbar = menuActionsNew.snackbar;
            if (snackbar != null && snackbar.isShownOrQueued()) {
                snackbar.dismiss();
            }
            // The last selected cell becomes the edited one before invalidateGrid runs, so
            // FormulaBarTextWatcher writes typing into that cell. A cell must already be selected,
            // since its row and column are read right after.
            manager.lastEditedCell = manager.lastSelectedCell;
            manager.invalidateGrid();
            Bundle bundle = new Bundle();
            bundle.putString("RANGE", manager.lastEditedCell.getRow() + " " + manager.lastEditedCell.getColumn());
            // The cell is reported as "row column", e.g. row 3 column 2 gives "3 2".
            OcrAnalytics.broadcastEvent(activity, "FORMULA_BAR_CLICKED", bundle);
        }
    }
}
