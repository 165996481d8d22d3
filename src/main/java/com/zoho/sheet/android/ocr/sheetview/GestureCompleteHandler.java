/*
 * Keeps the top bar's elevation and the selection box in step with the grid's scrolling and
 * zooming.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.view.View;

import com.zoho.sheet.android.tableview.TabularView;

class GestureCompleteHandler implements TabularView.GestureCompleteListener {
    private final GridManager2 manager;

    public GestureCompleteHandler(GridManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onScrollSettled(float dX, float dY) {
        View selection = manager.textLayoutManager.selectionManager.selectionBox;
        GridManager2.updateTopBarElevation(manager);
    }

    @Override
    public void onScale(float scale) {
        // The new scale is stored on the manager before the selection box is recomputed.
        manager.zoom = scale;
        SelectionManager selectionManager = manager.textLayoutManager.selectionManager;
        selectionManager.updateSelectionBox();
    }

    @Override
    public void onScroll(float dX, float dY) {
        // The flag goes true on the first scroll event; TouchEventHandler clears it when a finger
        // lifts without a drag.
        if (!manager.isScrolling) {
            manager.isScrolling = true;

        }
        View selection = manager.textLayoutManager.selectionManager.selectionBox;

        GridManager2.updateTopBarElevation(manager);
    }
}
