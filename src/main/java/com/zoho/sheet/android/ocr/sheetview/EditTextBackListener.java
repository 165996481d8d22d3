/*
 * Leaves edit mode when the back key reaches the formula bar. It clears the static edit flag,
 * restores the selection box background so that only its two corner handles show, and shows the
 * selection content again. It also drops focus from the formula bar and forgets the edited cell,
 * so later text changes in the bar no longer write into any cell.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.drawable.LayerDrawable;
import android.util.Log;

import com.zoho.sheet.android.ocr.custom.CustomEditText;

class EditTextBackListener implements CustomEditText.EventListener {
    private final GridManager2 manager;

    public EditTextBackListener(GridManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onKeyBack() {
        Log.d(GridManager2.TAG, "onEditTextBackPress: ");
        TextLayoutManager.setInEditMode(false);
        SelectionManager selectionManager = manager.textLayoutManager.selectionManager;
        LayerDrawable selectionBg = (LayerDrawable) selectionManager.selectionBox.getBackground();
        // The two corner layers go fully opaque and the four mid-edge layers fully transparent.
        selectionBg.findDrawableByLayerId(R.id.left_top).setAlpha(255);
        selectionBg.findDrawableByLayerId(R.id.right_bottom).setAlpha(255);
        selectionBg.findDrawableByLayerId(R.id.top_mid).setAlpha(0);
        selectionBg.findDrawableByLayerId(R.id.bottom_mid).setAlpha(0);
        selectionBg.findDrawableByLayerId(R.id.left_mid).setAlpha(0);
        selectionBg.findDrawableByLayerId(R.id.right_mid).setAlpha(0);
        selectionManager.selectionBox.requestLayout();
        manager.textLayoutManager.selectionManager.setContentVisible(true);
        manager.formulaBar.clearFocus();
        manager.lastEditedCell = null;
    }
}
